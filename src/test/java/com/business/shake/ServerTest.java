/*
 * Registers a user through AppTestBase, uploads a three-byte temporary file with sendVoice, then
 * reads the first page of ten newest voices and looks for the title it sent.
 */
package com.business.shake;

import static org.junit.Assert.*;

import com.business.shake.network.model.Voices;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.NewestResponse;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The app's NetApi against the server stand-in: a new user logs in, publishes a voice and finds it listed. */
public class ServerTest extends AppTestBase {
    @Test
    public void newUserPublishesAndListsAVoice() throws Exception {
        com.business.shake.network.respone.LoginResponse l = loginNewUser("13911110001");
        // The server's error text is the assertion message, so a failed login shows why.
        assertNotNull(l.error, l.token);
        File voice = File.createTempFile("voice", ".mp3");
        Files.write(voice.toPath(), new byte[] {1, 2, 3});
        BaseResponse sent = await(netApi().sendVoice("My first voice", "hello", "7", "", voice.getPath(), "audio/mpeg", 1));
        assertTrue(sent.error, sent.isSuccess());
        NewestResponse newest = await(netApi().getFirstNew(1, 10));
        boolean found = false;
        // Only the title is matched, so the voice must be among the first ten newest to be found.
        for (Voices v : newest.voices) {
            found |= "My first voice".equals(v.title);
        }
        assertTrue(found);
    }
}
