#!/usr/bin/env python3
"""A stand-in for the school's server, for running the app and its tests on this machine.

It answers the app's calls (GET queries and POST forms to <name>.php) from school_data.json, for
the user or student that each request names, and keeps what the app sends (notices, homework,
attendance, marks) in memory until it stops. Every answer is {"success", "message", "parameters"}.
Banner images are plain one-colour placeholder PNGs.

    python3 stubs/school_server.py [port] [data.json]     (port 8089 by default, as in base_url)
"""
import datetime, json, os, struct, sys, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = {}


def ok(parameters, message=""):
    return {"success": True, "message": message, "parameters": parameters}


def fail(message):
    return {"success": False, "message": message, "parameters": []}


def today():
    return datetime.date.today().isoformat()


def user(user_id):
    return next((u for u in DATA["users"] if u["user_id"] == user_id), None)


def students(std=None, sec=None):
    return [u for u in DATA["users"] if u["user_type_id"] == "4"
            and std in (None, u["std_name"]) and sec in (None, u["sec_name"])]


def class_of(user_id):
    u = user(user_id) or {}
    return u.get("std_name"), u.get("sec_name")


def listed(rows, empty):
    return ok(rows) if rows else fail(empty)


def login(q):
    u = next((u for u in DATA["users"] if u["username"] == q.get("username")), None)
    if u is None or u["password"] != q.get("password"):
        return fail("Invalid user name or password")
    return ok({"user_id": u["user_id"], "user_type_id": u["user_type_id"], "name": u["name"],
               "student_id": u["user_id"] if u["user_type_id"] == "4" else "",
               "api_key": "key-" + u["user_id"], "academic_id": DATA["academic_id"]}, "Welcome, " + u["name"])


def news_feeds(q):
    rows = sorted(DATA["notices"], key=lambda n: -int(n["id"]))
    start = int(q.get("startCount") or 0)
    if start:
        rows = [n for n in rows if int(n["id"]) < start]
    return listed(rows[:10], "No more notices")


def add_notice(q):
    types = DATA["notice_types"]
    name = q.get("notice_type_name", types[0])
    notice = {"id": str(max(int(n["id"]) for n in DATA["notices"]) + 1), "vboard_title": q["title"],
              "vboard_description": q.get("description", ""), "notice_type": str(types.index(name) + 1),
              "notice_type_name": name, "updated_date": datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")}
    DATA["notices"].append(notice)
    return ok([notice], "Notice added")


def exam(q):
    return next((e for e in DATA["exams"] if e["exam_id"] == q.get("exam_id")
                 or e["exam_details"] == q.get("exam_type")), None)


def exams_list(q):
    std, _ = class_of(q.get("student_id"))
    return listed([{"exam_id": e["exam_id"], "exam_details": e["exam_details"]}
                   for e in DATA["exams"] if e["std_name"] == std], "No exams found")


def student_marks(q):
    e = exam(q)
    if e is None:
        return fail("No such exam")
    rows = [{"subject_name": m["subject_name"], "mark": m["mark"], "max_mark": e["max_mark"]}
            for m in DATA["marks"] if m["exam_id"] == e["exam_id"] and m["stu_id"] == q.get("stu_id")]
    return listed(rows, "No marks entered for " + e["exam_details"] + " yet")


def class_tests(q):
    std, _ = class_of(q.get("staff_id"))
    subject = user(q.get("staff_id"))["subject"]
    return listed([{"exam_id": e["exam_id"], "exam_details": e["exam_details"] + " - " + subject}
                   for e in DATA["exams"] if e["std_name"] == std], "No class tests")


def staff_mark(staff_id, exam_id, stu_id):
    subject = user(staff_id)["subject"]
    return next((m for m in DATA["marks"] if m["exam_id"] == exam_id and m["stu_id"] == stu_id
                 and m["subject_name"] == subject), None)


def class_test_marks(q):
    e = exam(q)
    rows = []
    for s in students(*class_of(q.get("staff_id"))):
        m = staff_mark(q["staff_id"], e["exam_id"], s["user_id"])
        rows.append({"stu_id": s["user_id"], "student_names": s["name"], "marks": m["mark"] if m else "",
                     "max_marks": e["max_mark"]})
    return listed(rows, "No students")


def save_class_test_marks(q):
    for entry in json.loads(q["marks"]):
        m = staff_mark(q["staff_id"], q["exam_id"], entry["stu_id"])
        if m is None:
            m = {"exam_id": q["exam_id"], "stu_id": entry["stu_id"], "subject_name": user(q["staff_id"])["subject"]}
            DATA["marks"].append(m)
        m["mark"] = entry["marks"]
    return ok([], "Marks saved")


def class_attendance(q):
    std, sec = class_of(q.get("staff_id"))
    rows = []
    for s in students(std, sec):
        a = next((a for a in DATA["attendance"] if a["stu_id"] == s["user_id"] and a["date"] == today()), {})
        rows.append({"stu_id": s["user_id"], "first_name": s["name"], "date": today(),
                     "forenoon": a.get("forenoon", "1"), "afternoon": a.get("afternoon", "1")})
    result = listed(rows, "No students")
    result.update(class_name=std + " - " + sec, date=today())
    return result


def save_attendance(q):
    for entry in json.loads(q["attendance"]):
        DATA["attendance"] = [a for a in DATA["attendance"]
                              if not (a["stu_id"] == entry["stu_id"] and a["date"] == q["date"])]
        DATA["attendance"].append(dict(entry, date=q["date"]))
    return ok([], "Attendance saved")


def student_attendance(q):
    rows = [a for a in DATA["attendance"] if a["stu_id"] == q.get("stu_id")]
    return listed(sorted(rows, key=lambda a: a["date"], reverse=True), "No attendance marked")


def add_homework(q):
    std, sec = class_of(q.get("staff_id"))
    DATA["homework"].append({"std_name": std, "sec_name": sec, "description": q["description"], "date": today()})
    return ok([], "Homework sent to " + std + " - " + sec)


def homework(q):
    std, sec = class_of(q.get("stu_id"))
    rows = [h for h in reversed(DATA["homework"]) if (h["std_name"], h["sec_name"]) == (std, sec)]
    return listed(sorted(rows, key=lambda h: h["date"], reverse=True), "No homework")


def of_student(table, key="stu_id"):
    return lambda q: listed([r for r in DATA[table] if r["stu_id"] == q.get(key)], "No data")


def of_class(table, key):
    return lambda q: listed([r for r in DATA[table] if (r["std_name"], r["sec_name"]) == class_of(q.get(key))],
                            "No data")


def everything(table):
    return lambda q: listed(DATA[table], "No data")


def school_links(q):
    link = {"facebook_url": DATA["school"]["facebook_url"]}
    u = user(q.get("user_id"))
    if u and u["user_type_id"] == "4":
        link.update(email_id=DATA["school"]["email_id"], std_name=u["std_name"], sec_name=u["sec_name"])
    return ok([link])


def banners(q):
    return listed([{"banner_title": b["banner_title"], "banner_image": "http://%s/images/%s.png" % (q["_host"], b["image"])}
                   for b in DATA["banners"]], "No banners")


def competitions(q):
    std, _ = class_of(q.get("stu_id"))
    return listed([c for c in DATA["competitions"] if c["academic_id"] == q.get("academic_id")
                   and c["std_name"] in (std, "all")], "No competitions")


def schedules(q):
    rows = [{k: s[k] for k in ("fees_payment_schedule_id", "payment_schedule_title", "status", "amount", "date")}
            for s in DATA["fee_schedules"] if s["stu_id"] == q.get("stu_id")]
    return listed(rows, "No fee schedule found")


def schedule_details(q):
    s = next((s for s in DATA["fee_schedules"] if s["stu_id"] == q.get("stu_id")
              and str(s["fees_payment_schedule_id"]) == q.get("schedule_id")), None)
    if s is None:
        return fail("No such fee schedule")
    return ok({k: s[k] for k in ("components", "concessions", "fine", "payment")})


def fee_alerts(q):
    return listed([a for a in DATA["fee_alerts"] if a["user_id"] == q.get("user_id")
                   and a["user_type_id"] == q.get("user_type_id")], "No fee alerts")


def inbox(q):
    rows = [m for m in DATA["inbox"] if m["user_id"] == q.get("user_id")]
    return listed(sorted(rows, key=lambda m: m["datetime"], reverse=True), "No messages")


def messages_by_category(q):
    rows = [{"message": m["message"], "date": m["datetime"][:10]} for m in DATA["inbox"]
            if m["user_id"] == q.get("user_id") and m["category"] == q.get("category")]
    return listed(sorted(rows, key=lambda m: m["date"], reverse=True), "No messages")


def bus_positions(q):
    route = (user(q.get("user_id")) or {}).get("bus")
    return listed([p for p in DATA["bus_positions"] if p["route"] == route], "No bus")


def student_rows(std=None, sec=None):
    return listed([{"student_name": s["name"], "std_name": s["std_name"], "sec_name": s["sec_name"]}
                   for s in students(std, sec)], "No students")


CALLS = {
    "Login.php": login, "NewsFeedsList.php": news_feeds, "AddNotice.php": add_notice,
    "ExamsListByStandard.php": exams_list, "StudentMarks.php": student_marks,
    "getClassTests.php": class_tests, "getClassTestMarks.php": class_test_marks,
    "saveClassTestMarks.php": save_class_test_marks, "getClassAttendance.php": class_attendance,
    "saveAttendance.php": save_attendance, "getStudentAttendance.php": student_attendance,
    "addHomework.php": add_homework, "getHomework.php": homework,
    "getAssessmentMarks.php": of_student("assessments"), "getProjects.php": of_class("projects", "stu_id"),
    "getHolidays.php": everything("holidays"), "getThoughts.php": everything("thoughts"),
    "getCalendar.php": everything("calendar"), "getAlbums.php": everything("albums"),
    "getVideos.php": everything("videos"), "getArticles.php": everything("articles"),
    "getNews.php": everything("news"), "getSchoolFbUrl.php": school_links,
    "getCompetitions.php": competitions, "getPaymentSchedule.php": schedules,
    "getPaymentScheduleDetails.php": schedule_details, "getFeesAlerts.php": fee_alerts,
    "getInbox.php": inbox, "getMessagesByCategory.php": messages_by_category,
    "getBusPositions.php": bus_positions, "getBannerImages.php": banners,
    "getAllStudents.php": lambda q: student_rows(),
    "getHandlingStudents.php": lambda q: student_rows(*class_of(q.get("staff_id"))),
}


def placeholder_png(name):
    """A 64 x 32 image of one colour, picked from the name."""
    rgb = bytes((zlib.crc32(name.encode()) >> s) & 0xFF for s in (0, 8, 16))
    rows = b"".join(b"\0" + rgb * 64 for _ in range(32))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 32, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def answer(self, form):
        url = urlparse(self.path)
        name = url.path.strip("/")
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        query.update({k: v[0] for k, v in parse_qs(form, keep_blank_values=True).items()})
        if name.startswith("images/"):
            return self.send(200, placeholder_png(name), "image/png")
        if name not in CALLS:
            return self.send(404, b'{"success": false, "message": "No such call"}')
        query["_host"] = self.headers["Host"]
        self.send(200, json.dumps(CALLS[name](query)).encode())

    def send(self, status, body, kind="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", kind + ("; charset=utf-8" if kind.endswith("json") else ""))
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.answer("")

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode())

    def log_message(self, fmt, *args):
        sys.stderr.write("stub: " + fmt % args + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "school_data.json")
    with open(path) as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("school server stand-in on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()
