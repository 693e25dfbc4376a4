// Stand-in for frugal's FNatsServer: binary thrift request/reply over NATS.
package com.calbetia.frugal.server;

import com.calbetia.frugal.processor.FProcessorFactory;

import io.nats.client.Connection;
import io.nats.client.Message;
import io.nats.client.Subscription;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/** Answers each request on a subject with what the processor writes, until interrupted. */
public class FNatsServer {
    private final Connection connection;
    private final String subject;
    private final FProcessorFactory factory;

    public FNatsServer(Connection connection, String subject, FProcessorFactory factory) {
        this.connection = connection;
        this.subject = subject;
        this.factory = factory;
    }

    public void serve() throws TException {
        Subscription subscription = connection.subscribe(subject);
        try {
            while (true) {
                Message message = subscription.nextMessage(Duration.ZERO);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                TBinaryProtocol protocol = new TBinaryProtocol(
                        new TIOStreamTransport(new ByteArrayInputStream(message.getData()), out));
                // Plain binary thrift with no frugal frame size or context headers, unlike
                // frugal's FNatsServer, whose messages carry both.
                factory.getProcessor().process(protocol, protocol);
                connection.publish(message.getReplyTo(), out.toByteArray());
            }
        } catch (InterruptedException ex) {
            throw new TException(ex);
        }
    }
}
