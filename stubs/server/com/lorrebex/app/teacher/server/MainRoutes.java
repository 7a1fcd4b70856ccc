package com.lorrebex.app.teacher.server;

import java.io.IOException;

/** The backend stand-in's endpoints for main screen, home, update, push and announcements (issue #12). */
final class MainRoutes {
    private MainRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
    }
}
