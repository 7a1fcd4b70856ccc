/*
 * Maps subject ids to subject names and back, using a static map that is filled on first use.
 */
package com.lorrebex.app.teacher.utils;

import java.util.HashMap;
import java.util.Map;

public class IdCardSubjectUtils {

  public static Map<Integer, String> subjectMap = new HashMap<>();

  public static String getSubjectName(int subjectId) {
    // The defaults are loaded only while the map is empty, so entries put into the public map
    // before the first call stop them from loading.
    if (subjectMap == null || subjectMap.isEmpty()) {
      setSubjectMap();
    }
    if (subjectMap.containsKey(subjectId)) {
      return subjectMap.get(subjectId);
    }

    // Unknown ids return a placeholder name rather than null.
    return "暂无";
  }


  public static int getSubjectId(String subJectName) {
    if (subjectMap == null || subjectMap.isEmpty()) {
      setSubjectMap();
    }
    int subKey = 0;
    // Unknown names return 0, which no default subject uses.
    if (!subjectMap.containsValue(subJectName)) {
      return subKey;
    }

    // Scans every entry; if two ids shared a name, the one the HashMap visits last would be
    // returned.
    for (Map.Entry<Integer, String> entry : subjectMap.entrySet()) {
      if (subJectName.equals(entry.getValue())) {
        subKey = entry.getKey();
      }
    }
    return subKey;
  }

  private static void setSubjectMap() {
    subjectMap.put(1, "语文");
    subjectMap.put(2, "数学");
    subjectMap.put(3, "英语");
    subjectMap.put(4, "物理");
    subjectMap.put(5, "化学");
    subjectMap.put(6, "地理");
    subjectMap.put(7, "生物");
    subjectMap.put(8, "历史");
    subjectMap.put(9, "政治");
    subjectMap.put(21, "科学");
    subjectMap.put(22, "技术");
  }
}
