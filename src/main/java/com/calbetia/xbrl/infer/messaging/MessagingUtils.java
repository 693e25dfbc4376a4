/*
 * Creates and opens messaging clients, either with default options or pointed at a single NATS
 * URI; a failure to open surfaces as an unchecked exception.
 */
package com.calbetia.xbrl.infer.messaging;

import com.calbetia.messaging_sdk.Client;
import com.calbetia.messaging_sdk.Options;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Methods helpful when working with frugal and the messaging system.
 */
public class MessagingUtils {
    private final static Logger LOGGER = LoggerFactory.getLogger(MessagingUtils.class);

    public static Client createClient() {
        // Null takes the default-options branch below.
        return createClient(null);
    }

    public static Client createClient(String natsUri) {
        Options options;

        // An empty string is treated like null, so both give default options.
        if (StringUtils.isEmpty(natsUri)) {
            LOGGER.info("Creating default messaging options");
            options = new Options(null);
        }
        else {
            LOGGER.info("Creating messaging options connected to NATS at {}", natsUri);

            // Only this one server address is passed to the options.
            options = new Options(null, new String[] {natsUri});
        }

        Client client = new Client(options);
        try {
            client.open();
            return client;
        } catch(Exception ex) {
            // Wrapping keeps callers free of checked exceptions and keeps the original as the
            // cause.
            throw new RuntimeException(ex);
        }
    }

}
