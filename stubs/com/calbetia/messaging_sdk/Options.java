// Stand-in for the messaging SDK's Options.
package com.calbetia.messaging_sdk;

/** The NATS servers to use: jnats's default when none are given. */
public class Options {
    final String[] natsUris;

    public Options(String name) {
        this(name, new String[] {io.nats.client.Options.DEFAULT_URL});
    }

    public Options(String name, String[] natsUris) {
        this.natsUris = natsUris;
    }
}
