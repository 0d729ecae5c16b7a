package br.com.quanono.fullarm.mobile.mqtt;

import java.util.List;

/**
 * Receiver of the panel broker's messages that {@link MqttManager} hands on. The topic comes split
 * on "/" ("sistema/7/pgm/3/ligada" arrives as [sistema, 7, pgm, 3, ligada]) in a mutable list.
 * Written in Java so that Kotlin implementations may declare the list as List or MutableList.
 */
public interface MessageArrived {
    void arrived(List<String> topicos, String message);
}
