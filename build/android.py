#!/usr/bin/env python3
"""The Android part of the build, run by the pom before compiling.

1. Empties target/classes and unpacks the classes of every AAR in target/aars (classes.jar and libs/*.jar) into target/classes.
2. Copies each AAR's res/ under target/lib-res, rewritten for Debian's (Android 10) aapt: bare <id> tags become
   <item type="id">, a fraction <dimen> an <item type="dimen">, @macro/ references take the macro's value, android: attributes inside declare-styleable lose
   their format, layouts may name an id before the view that declares it, and folders for API 30 and later (attributes that framework-res does not know) are left out.
3. Runs aapt over src/main/res and the libraries' res: R.java for the app and for every library package into
   target/generated-sources/r, and the resource package target/resources.ap_.
4. Writes com/android/tools/test_config.properties, from which Robolectric reads the manifest and resources.

Usage: android.py BASEDIR TARGETDIR FRAMEWORK_RES_APK
"""
import io, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
lib_res = os.path.join(target, "lib-res")
r_src = os.path.join(target, "generated-sources", "r")
res_apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")
# Every build starts from empty classes, so that no class of a source left out of the build lingers there.
shutil.rmtree(classes, ignore_errors=True)
os.makedirs(classes)

API_DIR = re.compile(r"-v(\d+)$")
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
# Framework attributes newer than framework-res (Android 10), with their ids in android-all; aapt cannot see them, so
# they are taken out of each <declare-styleable> and put back into the R classes that aapt writes.
NEW_ATTRS = {"lStar": 0x01010647}
STYLEABLE = re.compile(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', re.S)


def unpack_jar(data):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.startswith("META-INF/") and not entry.filename.endswith(".kotlin_module"):
                continue
            jar.extract(entry, classes)


packages, res_dirs, macros, new_attrs = [], [], {}, {}
names = sorted(f for f in os.listdir(aars) if f.endswith(".aar")) if os.path.isdir(aars) else []
for name in names:
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        entries = aar.namelist()
        for jar in [e for e in entries if e == "classes.jar" or e.startswith("libs/") and e.endswith(".jar")]:
            with aar.open(jar) as fh:
                unpack_jar(io.BytesIO(fh.read()))
        text = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', text).group(1)
        res = [e for e in entries if e.startswith("res/") and not e.endswith("/")]
        if not res:
            continue
        packages.append(package)
        out = os.path.join(lib_res, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        for entry in res:
            folder = entry.split("/")[1]
            found = API_DIR.search(folder)
            if found and int(found.group(1)) >= 30:
                continue
            aar.extract(entry, out)
            if entry.endswith(".xml") and folder.startswith("values"):
                for key, value in MACRO.findall(aar.read(entry).decode("utf-8")):
                    macros[key] = value.strip()
        res_dirs.append(os.path.join(out, "res"))


def macro_value(key):
    value = macros[key]
    while value.startswith("@macro/"):
        value = macros[value[len("@macro/"):]]
    return value


for res in res_dirs:
    for folder, _, files in os.walk(res):
        for file in files:
            if not file.endswith(".xml"):
                continue
            path = os.path.join(folder, file)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            new = MACRO.sub("", text)
            for styleable, body in STYLEABLE.findall(new):
                for attr in NEW_ATTRS:
                    if f'<attr name="android:{attr}"/>' in body:
                        new_attrs.setdefault(styleable, set()).add(attr)
            for attr in NEW_ATTRS:
                new = new.replace(f'<attr name="android:{attr}"/>', "")
            if not os.path.basename(folder).startswith("values"):
                new = new.replace('"@id/', '"@+id/')
            new = re.sub(r"@macro/([\w.]+)", lambda m: macro_value(m.group(1)), new)
            new = re.sub(r"<id\s+name=", '<item type="id" name=', new)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
            new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)

# Android 10's aapt knows no navigation resources: the app's res is copied with navigation/ as xml/ (references to
# @navigation/ read @xml/), and the app's R gets a navigation class with the same ids.
navigation = []
if os.path.isdir(os.path.join(app_res, "navigation")):
    app_copy = os.path.join(target, "app-res")
    shutil.rmtree(app_copy, ignore_errors=True)
    shutil.copytree(app_res, app_copy)
    os.makedirs(os.path.join(app_copy, "xml"), exist_ok=True)
    for file in sorted(os.listdir(os.path.join(app_copy, "navigation"))):
        os.rename(os.path.join(app_copy, "navigation", file), os.path.join(app_copy, "xml", file))
        navigation.append(file[:-len(".xml")])
    os.rmdir(os.path.join(app_copy, "navigation"))
    for folder, _, files in os.walk(app_copy):
        for file in files:
            if file.endswith(".xml"):
                path = os.path.join(folder, file)
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                if "@navigation/" in text:
                    with open(path, "w", encoding="utf-8") as fh:
                        fh.write(text.replace("@navigation/", "@xml/"))
    app_res = app_copy

shutil.rmtree(r_src, ignore_errors=True)
os.makedirs(r_src)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", r_src, "-F", res_apk, "-S", app_res]
for res in res_dirs:
    command += ["-S", res]
if os.path.isdir(assets):
    command += ["-A", assets]
extra = sorted(set(packages) - {"com.music.mp3.audio.musicplayer"})
if extra:
    command += ["--extra-packages", ":".join(extra)]
subprocess.run(command, check=True)


def put_back(match):
    name, body = match.group(1), match.group(2)
    if name not in new_attrs:
        return match.group(0)
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", body)]
    for attr in new_attrs[name]:
        ids.append(NEW_ATTRS[attr])
    ids.sort()
    values = ", ".join(f"0x{v:08x}" for v in ids)
    return f"public static final int[] {name} = {{ {values} }};"


for folder, _, files in os.walk(r_src):
    for file in files:
        path = os.path.join(folder, file)
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        old_arrays = dict(re.findall(r"public static final int\[\] (\w+) = \{([^}]*)\};", text))
        text = re.sub(r"public static final int\[\] (\w+) = \{([^}]*)\};", put_back, text)
        for name, attrs in new_attrs.items():
            if name not in old_arrays:
                continue
            old = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", old_arrays[name])]
            new = sorted(old + [NEW_ATTRS[a] for a in attrs])
            text = re.sub(rf"public static int {name}_(\w+) = (\d+);",
                          lambda m: f"public static int {name}_{m.group(1)} = {new.index(old[int(m.group(2))])};", text)
            for attr in attrs:
                text = re.sub(rf"(public static final int\[\] {name} = [^;]*;)",
                              lambda m: m.group(1) + f"\n        public static int {name}_android_{attr} = {new.index(NEW_ATTRS[attr])};", text)
        with open(path, "w", encoding="utf-8") as fh:
            fh.write(text)

if navigation:
    path = os.path.join(r_src, "com", "music", "mp3", "audio", "musicplayer", "R.java")
    with open(path, encoding="utf-8") as fh:
        text = fh.read()
    xml_ids = dict(re.findall(r"public static (?:final )?int (\w+)=(0x[0-9a-fA-F]+);",
                              re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S).group(1)))
    fields = "".join(f"        public static int {name}={xml_ids[name]};\n" for name in navigation)
    text = text.replace("public final class R {\n", "public final class R {\n    public static final class navigation {\n" + fields + "    }\n", 1)
    with open(path, "w", encoding="utf-8") as fh:
        fh.write(text)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as fh:
    fh.write(f"android_merged_manifest={manifest}\n")
    fh.write(f"android_merged_resources={app_res}\n")
    fh.write(f"android_merged_assets={assets}\n")
    fh.write(f"android_resource_apk={res_apk}\n")
    fh.write("android_custom_package=com.music.mp3.audio.musicplayer\n")
