package br.com.quanono.fullarm.mobile.mqtt;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import br.com.quanono.fullarm.mobile.modelo.Comando;
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual;

/**
 * Holds, per panel id of the selected system, the live state the screens observe: the panel, the
 * last command status received for it and whether its siren is sounding. The REST list fills it
 * ({@link #atualizaPaineis}); the broker messages ({@code PainelMqttClient}) update it.
 * <p>
 * One shared instance (Koin single); the LiveData of a panel is kept while the panel stays in the
 * list, so observers attached once keep receiving updates. Written in Java so that Kotlin callers
 * can look entries up with a nullable id.
 */
public class MediadorDePaineis {

    private final HashMap<Integer, MutableLiveData<PainelVirtual>> paineis = new HashMap<>();
    private final HashMap<Integer, MutableLiveData<Comando>> comandos = new HashMap<>();
    private final HashMap<Integer, MutableLiveData<Boolean>> sireneAtiva = new HashMap<>();

    public HashMap<Integer, MutableLiveData<PainelVirtual>> getPaineis() {
        return paineis;
    }

    public HashMap<Integer, MutableLiveData<Comando>> getComandos() {
        return comandos;
    }

    public HashMap<Integer, MutableLiveData<Boolean>> getSireneAtiva() {
        return sireneAtiva;
    }

    /**
     * Replaces the panel list: known panels get the new value, new panels get their entries and
     * panels no longer listed are dropped.
     */
    public synchronized void atualizaPaineis(List<? extends PainelVirtual> novosPaineis) {
        Set<Integer> ids = new HashSet<>();
        if (novosPaineis != null) {
            for (PainelVirtual painel : novosPaineis) {
                ids.add(painel.getId());
                MutableLiveData<PainelVirtual> liveData = paineis.get(painel.getId());
                if (liveData == null) {
                    paineis.put(painel.getId(), new MutableLiveData<>(painel));
                } else {
                    atualiza(liveData, painel);
                }
                if (!comandos.containsKey(painel.getId())) {
                    comandos.put(painel.getId(), new MutableLiveData<>());
                }
                if (!sireneAtiva.containsKey(painel.getId())) {
                    sireneAtiva.put(painel.getId(), new MutableLiveData<>());
                }
            }
        }
        paineis.keySet().retainAll(ids);
        comandos.keySet().retainAll(ids);
        sireneAtiva.keySet().retainAll(ids);
    }

    /**
     * A command status for a panel not listed yet gets its own entry.
     */
    public synchronized void atualizaComando(Comando comando) {
        Integer idPainel = comando.getId_painel();
        if (idPainel == null) {
            return;
        }
        MutableLiveData<Comando> liveData = comandos.get(idPainel);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            comandos.put(idPainel, liveData);
        }
        atualiza(liveData, comando);
    }

    public synchronized void autalizaSirene(Integer idPainel, Boolean statusSirene) {
        MutableLiveData<Boolean> liveData = sireneAtiva.get(idPainel);
        if (liveData != null) {
            atualiza(liveData, statusSirene);
        }
    }

    /**
     * Broker messages arrive on Paho's thread, so values are posted unless already on the main
     * thread.
     */
    private static <T> void atualiza(MutableLiveData<T> liveData, T valor) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(valor);
        } else {
            liveData.postValue(valor);
        }
    }
}
