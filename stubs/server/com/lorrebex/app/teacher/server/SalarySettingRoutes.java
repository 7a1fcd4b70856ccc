package com.lorrebex.app.teacher.server;

import java.io.IOException;

/** The backend stand-in's endpoints for salary, settings and students (issue #17). */
final class SalarySettingRoutes {
    private SalarySettingRoutes() {
    }

    static void register(TeacherServer s) throws IOException {
    }
}
