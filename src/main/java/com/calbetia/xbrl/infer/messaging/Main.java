package com.calbetia.xbrl.infer.messaging;

/**
 * Starts the prediction server with the fake service, on the NATS server named by the first argument.
 */
public class Main {
    public static void main(String[] args) {
        // With no argument the server name is null; further arguments are ignored.
        new PredictionServer(new FakeServiceImpl(), args.length > 0 ? args[0] : null).start();
    }
}
