package app.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.core.command.CommandHandler;
import org.mockftpserver.core.command.StaticReplyCommandHandler;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

import fr.pcsoft.wdjava.core.types.WDChaine;

/** The FTP client against an FTP server on this machine. */
public class SocketFtpClientTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FakeFtpServer server;
    private UnixFakeFileSystem fs;
    private SocketFtpClient client;

    @Before
    public void startServer() throws Exception {
        server = new FakeFtpServer();
        server.setServerControlPort(0);
        server.addUserAccount(new UserAccount("user", "secret", "/data"));
        fs = new UnixFakeFileSystem();
        fs.add(new DirectoryEntry("/data"));
        fs.add(new FileEntry("/data/hello.txt", "bonjour"));
        server.setFileSystem(fs);
        server.start();
        client = new SocketFtpClient(true, 10);
        client.connect("ftp://127.0.0.1", "user", "secret", server.getServerControlPort());
    }

    @After
    public void stopServer() throws Exception {
        client.close();
        server.stop();
    }

    /** A file goes up (getFile sends the local file) and comes back down (putFile fetches it). */
    @Test
    public void transfersFilesBothWays() throws Exception {
        File local = tmp.newFile("notes.txt");
        Files.write(local.toPath(), "eagle".getBytes(StandardCharsets.UTF_8));
        client.getFile(local.getPath(), "/data", null, 0);
        assertTrue(fs.exists("/data/notes.txt"));

        File down = tmp.newFolder("down");
        client.putFile("/data/hello.txt", down.getPath(), null, 0);
        assertEquals("bonjour", new String(Files.readAllBytes(new File(down, "hello.txt").toPath()), StandardCharsets.UTF_8));
    }

    /** The listing (mode 3: files and directories) is parsed into entries with their names, sizes and flags. */
    @Test
    public void listsRemoteEntries() throws Exception {
        fs.add(new DirectoryEntry("/data/sub"));
        FtpFileEntry[] entries = client.listFiles("/data", 3, null, null);
        assertEquals(2, entries.length);
        FtpFileEntry hello = entries[0].getName().equals("hello.txt") ? entries[0] : entries[1];
        FtpFileEntry sub = hello == entries[0] ? entries[1] : entries[0];
        assertEquals(7L, hello.getSize());
        assertFalse(hello.isDirectory());
        assertEquals("sub", sub.getName());
        assertEquals("D", sub.getFlags());
    }

    /** A wildcard keeps the matching names, case aside; mode 1 keeps files only, 2 directories only. */
    @Test
    public void filtersTheListing() throws Exception {
        fs.add(new FileEntry("/data/b.TXT", "x"));
        fs.add(new FileEntry("/data/c.bin", "x"));
        fs.add(new DirectoryEntry("/data/sub"));
        assertEquals(2, client.listFiles("/data/*.txt", 3, null, null).length);
        assertEquals(3, client.listFiles("/data", 1, null, null).length);
        assertEquals("sub", client.listFiles("/data", 2, null, null)[0].getName());
    }

    /** Directories and files are made, renamed, sized and removed on the server. */
    @Test
    public void managesRemoteFiles() throws Exception {
        client.makeDirectory("/data/new");
        assertTrue(client.dirExists("/data/new"));
        client.renameFile("/data/hello.txt", "/data/new/salut.txt");
        assertEquals(7L, client.getFileSize("/data/new/salut.txt"));
        assertFalse(client.fileExists("/data/hello.txt"));
        client.deleteFile("/data/new/salut.txt");
        client.removeDirectory("/data/new");
        assertFalse(fs.exists("/data/new"));
    }

    /** A data command the server refuses fails at once, in passive and in active mode: no data connection or final reply is awaited. */
    @Test(timeout = 5000)
    public void refusedDataCommandFailsAtOnce() throws Exception {
        SocketFtpClient active = new SocketFtpClient(false, 10);
        active.connect("ftp://127.0.0.1", "user", "secret", server.getServerControlPort());
        for (SocketFtpClient c : new SocketFtpClient[] {client, active}) {
            try {
                c.sendBuffer("XFOO a.txt", null, null, 0, null);
                fail();
            } catch (FtpException expected) {
                assertTrue(expected.getMessage().contains("502"));
            }
        }
        active.close();
    }

    /** When the passive data connection cannot be made, the transfer command is not sent and the listing fails with an IOException. */
    @Test
    public void failedPassiveConnectSendsNoCommand() throws Exception {
        server.setCommandHandler("PASV", new StaticReplyCommandHandler(227, "(127,0,0,1,0,1)"));
        try {
            client.listFiles("/data", 3, null, null);
            fail();
        } catch (IOException expected) {
        }
        assertEquals("/data", client.getCurrentDirectory());
    }

    /** A download that the server refuses fails, and leaves no local file. */
    @Test
    public void refusedDownloadFails() throws Exception {
        server.setCommandHandler("RETR", new StaticReplyCommandHandler(550, "denied"));
        File down = tmp.newFolder("down");
        try {
            client.putFile("/data/hello.txt", down.getPath(), null, 0);
            fail();
        } catch (FtpException expected) {
        }
        assertEquals(0, down.list().length);
    }

    /** A file of a local directory that cannot be opened fails the directory's upload. */
    @Test(expected = FtpException.class)
    public void unopenableLocalFileFailsUpload() throws Exception {
        File up = tmp.newFolder("up");
        Files.createSymbolicLink(new File(up, "gone.txt").toPath(), new File(up, "nowhere").toPath());
        client.getFile(up.getPath(), "/data", null, 0);
    }

    /** A transfer that the server ends with an error fails the data command. */
    @Test
    public void transferEndedInErrorFailsSendBuffer() throws Exception {
        server.setCommandHandler("RETR", sendingData("ab", 451));
        try {
            client.sendBuffer("RETR hello.txt", new WDChaine(""), new WDChaine(""), 0, null);
            fail();
        } catch (FtpException expected) {
            assertTrue(expected.getMessage().contains("451"));
        }
    }

    /** An ASCII download keeps a line feed that comes without a carriage return. */
    @Test
    public void asciiDownloadKeepsLoneLineFeed() throws Exception {
        server.setCommandHandler("RETR", sendingData("a\nb\r\nc", 226));
        File down = tmp.newFolder("down");
        client.putFile("/data/hello.txt", down.getPath(), null, 1);
        assertEquals("a\nb\nc", new String(Files.readAllBytes(new File(down, "hello.txt").toPath()), StandardCharsets.US_ASCII));
    }

    /** An entry whose listing starts with a line that cannot be parsed is looked up in its parent's listing. */
    @Test
    public void unparsableFirstListingLineIsLookedUpInParent() throws Exception {
        server.setCommandHandler("SYST", new StaticReplyCommandHandler(215, "UNIX Type: L8"));
        server.setCommandHandler("LIST", sendingData("?\r\ndrwxr-xr-x 1 owner group 0 Dec 14 18:56 sub\r\n", 226));
        assertTrue(client.dirExists("/data/sub"));
    }

    /** A data command that sends data and then the given final reply. */
    private static CommandHandler sendingData(String data, int finalCode) {
        return (command, session) -> {
            session.sendReply(150, "sending");
            session.openDataConnection();
            session.sendData(data.getBytes(StandardCharsets.US_ASCII), data.length());
            session.closeDataConnection();
            session.sendReply(finalCode, "end");
        };
    }
}
