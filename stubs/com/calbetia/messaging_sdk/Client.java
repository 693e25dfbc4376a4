// Stand-in for the messaging SDK's Client: a jnats connection.
package com.calbetia.messaging_sdk;

import com.calbetia.frugal.processor.FProcessorFactory;
import com.calbetia.frugal.server.FNatsServer;

import io.nats.client.Connection;
import io.nats.client.Nats;

/** Connects to the NATS servers of its options and serves on that connection. */
public class Client {
    private final Options options;
    private Connection connection;

    public Client(Options options) {
        this.options = options;
    }

    public void open() throws Exception {
        connection = Nats.connect(new io.nats.client.Options.Builder().servers(options.natsUris).build());
    }

    public FNatsServer provideServer(String subject, FProcessorFactory factory) {
        return new FNatsServer(connection, subject, factory);
    }
}
