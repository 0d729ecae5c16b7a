package br.com.quanono.fullarm.mobile.mqtt;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device;
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual;
import br.com.quanono.fullarm.mobile.resource.ResourceAutomacao;

/**
 * Holds the live state of the automations (gates, PGMs, Sonoffs, relays...) of the selected
 * system, keyed by {@link Device#getMapKey()} ("id-tipo_periferico"). The REST list fills it
 * ({@link #atualizaTodosDipositivos}); {@code AutomacaoMqttClient} posts the broker's updates and
 * command statuses into it. Panels are kept by {@link MediadorDePaineis} instead.
 * <p>
 * One shared instance (Koin single); the LiveData of a device is kept while the device stays in
 * the list, so observers attached once keep receiving updates. Written in Java so that Kotlin
 * callers can use both {@code devices} and {@code getDevices()}.
 */
public class MediadorAutomacao {

    private final HashMap<String, MutableLiveData<ResourceAutomacao<Device>>> devices = new HashMap<>();

    public HashMap<String, MutableLiveData<ResourceAutomacao<Device>>> getDevices() {
        return devices;
    }

    /**
     * Replaces the device list: known devices get the new value, new ones get an entry and
     * devices no longer listed are dropped. A null list drops every device.
     */
    public synchronized void atualizaTodosDipositivos(List<? extends Device> dispositivos) {
        Set<String> chaves = new HashSet<>();
        if (dispositivos != null) {
            for (Device device : dispositivos) {
                if (device instanceof PainelVirtual) {
                    continue;
                }
                String chave = device.getMapKey();
                chaves.add(chave);
                ResourceAutomacao<Device> valor = new ResourceAutomacao<>(device, null);
                MutableLiveData<ResourceAutomacao<Device>> liveData = devices.get(chave);
                if (liveData == null) {
                    devices.put(chave, new MutableLiveData<>(valor));
                } else if (Looper.myLooper() == Looper.getMainLooper()) {
                    liveData.setValue(valor);
                } else {
                    liveData.postValue(valor);
                }
            }
        }
        devices.keySet().retainAll(chaves);
    }
}
