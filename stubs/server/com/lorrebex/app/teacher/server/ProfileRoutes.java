package com.lorrebex.app.teacher.server;

import java.io.IOException;

/** The backend stand-in's endpoints for profile and ID card (issue #16). */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
    }
}
