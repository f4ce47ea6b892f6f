/*
 * Part of the server stand-in (see StudyServer): dictionaries, banners, guides, the app version,
 * schools, majors and subjects.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

final class Common {
    private Common() {
    }

    static void register(StudyServer s) {
        s.on("common/dicts", r -> Store.wrap(r.store.where("dicts", "type", r.need("type"))));
        s.on("common/loops", r -> Store.wrap(r.store.where("banners", "loopType", r.need("loopType"))));
        s.on("common/guides", r -> {
            JsonObject guides = r.store.data.getAsJsonObject("guides").deepCopy();
            // The upgrading tabs send type: the guides of that kind.
            JsonArray gradeGuides = new JsonArray();
            for (JsonElement e : guides.getAsJsonArray("gradeGuides")) {
                JsonObject guide = e.getAsJsonObject();
                if (!r.has("type") || (guide.has("type") && guide.get("type").getAsString().equals(r.str("type")))) {
                    gradeGuides.add(guide);
                }
            }
            guides.add("gradeGuides", r.page(gradeGuides));
            // The exam countdown runs to the exam day seeded as month and day of the coming year.
            JsonObject flag = guides.getAsJsonObject("gradeMap").getAsJsonObject("flag")
                    .getAsJsonArray("data").get(0).getAsJsonObject();
            Calendar exam = Calendar.getInstance();
            exam.set(Calendar.MONTH, flag.get("month").getAsInt() - 1);
            exam.set(Calendar.DAY_OF_MONTH, flag.get("day").getAsInt());
            if (exam.getTimeInMillis() < System.currentTimeMillis()) {
                exam.add(Calendar.YEAR, 1);
            }
            flag.addProperty("readOnly", exam.getTimeInMillis());
            return guides;
        });
        s.on("common/version", r -> {
            JsonObject version = r.store.find("versions", "type", r.need("type"));
            if (version == null) {
                throw new StudyServer.Refused("未知的平台");
            }
            r.top.addProperty("stopFlag", version.get("stopFlag").getAsString());
            return version;
        });
        s.on("common/study/schools", r -> Store.wrap(r.store.list("schools")));
        s.on("common/study/majors", r -> Store.wrap(r.store.list("majors")));
        s.on("common/subjects", r -> {
            JsonArray subjects = r.has("type") ? r.store.where("subjects", "type", r.str("type")) : r.store.list("subjects");
            return Store.wrap(subjects);
        });
        s.on("year/report/encry", r -> {
            JsonObject user = r.user();
            String field = "reportKey" + r.need("year");
            if (!user.has(field)) {
                user.addProperty(field, java.util.UUID.randomUUID().toString());
            }
            return user.get(field);
        });
    }

    static JsonArray copy(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            out.add(e.deepCopy());
        }
        return out;
    }
}
