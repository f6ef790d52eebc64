package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in (see UsbSerialProber): one port of a CDC-ACM device. Data goes through the data interface's
 * bulk endpoints (out by bulk transfers, in by a request that one worker thread queues and waits on,
 * kept queued past a read's timeout until a later read takes its packet); line coding, DTR/RTS and
 * break are the CDC class requests on the interface.
 */
public class UsbSerialPort
{
	private static final int REQUEST_TYPE = UsbConstants.USB_TYPE_CLASS | 0x01;
	private static final int SET_LINE_CODING = 0x20;
	private static final int SET_CONTROL_LINE_STATE = 0x22;
	private static final int SEND_BREAK = 0x23;

	private final UsbDevice device;
	private final UsbInterface dataInterface;
	private final UsbEndpoint in;
	private final UsbEndpoint out;
	private UsbDeviceConnection connection;
	private UsbRequest reading;
	private ExecutorService receiver;
	private Future<byte[]> packet;
	private boolean dtr;
	private boolean rts;

	private UsbSerialPort(UsbDevice device, UsbInterface dataInterface, UsbEndpoint in, UsbEndpoint out)
	{
		this.device = device;
		this.dataInterface = dataInterface;
		this.in = in;
		this.out = out;
	}

	/** The device's port: its first interface with a bulk IN and a bulk OUT endpoint, or null. */
	static UsbSerialPort find(UsbDevice device)
	{
		for (int i = 0; i < device.getInterfaceCount(); i++)
		{
			UsbInterface itf = device.getInterface(i);
			UsbEndpoint in = null, out = null;
			for (int e = 0; e < itf.getEndpointCount(); e++)
			{
				UsbEndpoint ep = itf.getEndpoint(e);
				if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
				if (ep.getDirection() == UsbConstants.USB_DIR_IN) in = ep;
				else out = ep;
			}
			if (in != null && out != null) return new UsbSerialPort(device, itf, in, out);
		}
		return null;
	}

	public UsbDevice getDevice()
	{
		return device;
	}

	public int getPortNumber()
	{
		return 0;
	}

	public void open(UsbDeviceConnection connection) throws IOException
	{
		if (!connection.claimInterface(dataInterface, true)) throw new IOException("Interface USB indisponible.");
		reading = new UsbRequest();
		if (!reading.initialize(connection, in)) throw new IOException("Lecture USB impossible.");
		this.connection = connection;
		receiver = Executors.newSingleThreadExecutor(r -> {
			Thread worker = new Thread(r, "usb-serial-in");
			worker.setDaemon(true);
			return worker;
		});
	}

	public void close() throws IOException
	{
		if (connection == null) throw new IOException("Port fermé.");
		reading.close();
		receiver.shutdownNow();
		packet = null;
		connection.releaseInterface(dataInterface);
		connection.close();
		connection = null;
	}

	/** Speed, data bits (5-8), stop bits (1, 2, or 3 for 1.5), parity (0 none .. 4 space). */
	public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException
	{
		byte stop = (byte) (stopBits == 2 ? 2 : stopBits == 3 ? 1 : 0);
		byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24), stop, (byte) parity, (byte) dataBits};
		control(SET_LINE_CODING, 0, coding);
	}

	public void setDtr(boolean value) throws IOException
	{
		dtr = value;
		control(SET_CONTROL_LINE_STATE, (dtr ? 1 : 0) | (rts ? 2 : 0), null);
	}

	public void setRts(boolean value) throws IOException
	{
		rts = value;
		control(SET_CONTROL_LINE_STATE, (dtr ? 1 : 0) | (rts ? 2 : 0), null);
	}

	public void setBreak(boolean value) throws IOException
	{
		control(SEND_BREAK, value ? 0xffff : 0, null);
	}

	public void write(byte[] data, int timeout) throws IOException
	{
		for (int offset = 0; offset < data.length; )
		{
			int n = opened().bulkTransfer(out, data, offset, data.length - offset, timeout);
			if (n < 0) throw new IOException("Écriture USB impossible.");
			offset += n;
		}
	}

	/** The bytes of the packet received within the timeout (0: wait), put at the start of buffer; 0 when none. */
	public int read(byte[] buffer, int timeout) throws IOException
	{
		UsbDeviceConnection line = opened();
		if (packet == null)
		{
			// One packet at most: a bulk transfer ends with its packet.
			int size = Math.min(buffer.length, in.getMaxPacketSize());
			packet = receiver.submit(() -> {
				ByteBuffer received = ByteBuffer.allocate(size);
				if (!reading.queue(received) || line.requestWait() != reading) throw new IOException("Lecture USB impossible.");
				return Arrays.copyOf(received.array(), received.position());
			});
		}
		byte[] received;
		try
		{
			received = timeout > 0 ? packet.get(timeout, TimeUnit.MILLISECONDS) : packet.get();
		}
		catch (TimeoutException e)
		{
			return 0;
		}
		catch (InterruptedException e)
		{
			throw new InterruptedIOException();
		}
		catch (ExecutionException e)
		{
			throw new IOException("Lecture USB impossible.", e.getCause());
		}
		finally
		{
			if (packet.isDone()) packet = null;
		}
		System.arraycopy(received, 0, buffer, 0, received.length);
		return received.length;
	}

	private void control(int request, int value, byte[] data) throws IOException
	{
		if (opened().controlTransfer(REQUEST_TYPE, request, value, dataInterface.getId(), data, data == null ? 0 : data.length, 1000) < 0)
		{
			throw new IOException("Requête USB refusée.");
		}
	}

	private UsbDeviceConnection opened() throws IOException
	{
		if (connection == null) throw new IOException("Port fermé.");
		return connection;
	}
}
