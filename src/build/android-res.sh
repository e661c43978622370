# Unpacks the AARs that maven-dependency-plugin listed, puts their classes on the class path and
# links app + library resources with aapt2, keeping every id of the hand-kept R.java.
#   $1 = ${project.build.directory}   $2 = path of the org.robolectric:android-all jar
set -euo pipefail
T=$1; ANDROID_ALL=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/aapt" "$T/aapt2-flat"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/aapt2-flat"

# 1. unpack each AAR (class path order) into aar/<scope>/NNN-name; classes.jar and libs/*.jar go
#    into classes/ (main) or test-classes/ (test); android.R$attr comes out of android-all for step 3
python3 - "$T" "$ANDROID_ALL" <<'PY'
import os, sys, zipfile
t, android_all = sys.argv[1:]
i = 0
for scope, out in (("main", "classes"), ("test", "test-classes")):
    listing = open(f"{t}/aars-{scope}.txt").read().strip()
    for aar in listing.split(os.pathsep) if listing else []:
        d = f"{t}/aar/{scope}/{i:03d}-{os.path.basename(aar)[:-4]}"
        i += 1
        zipfile.ZipFile(aar).extractall(d)
        jars = [f"{d}/classes.jar"]
        if os.path.isdir(f"{d}/libs"):
            jars += [f"{d}/libs/{j}" for j in sorted(os.listdir(f"{d}/libs")) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(f"{t}/{out}")
zipfile.ZipFile(android_all).extract("android/R$attr.class", f"{t}/aar")
PY

# 2. library resources (main scope) compiled by aapt2; every library with an R.txt gets an R class.
#    Folders for API 31 and up name framework resources that Debian's framework-res (API 29) lacks:
#    they are left out, the libraries' defaults stand
F=$T/aapt2-flat; OVERLAYS=(); PKGS=()
for d in "$T"/aar/main/*/; do
  d=${d%/}; n=$(basename "$d")
  if [ -d "$d/res" ]; then
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    aapt2 compile --dir "$d/res" -o "$F/$n.zip"
    OVERLAYS+=(-R "$F/$n.zip")
  fi
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# 3. android: attributes newer than Debian's framework-res (API 29), e.g. android:lStar, go into a
#    tiny extra "android" package with the ids of android-all's android.R$attr
X=$T/framework-extra; rm -rf "$X"; mkdir -p "$X/res/values"; INCLUDES=(-I "$FW")
aapt2 dump resources "$FW" 2>/dev/null | sed -n 's/^ *resource 0x0101[0-9a-f]* attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$X/known.txt"
grep -rhoE '(name="android:|[[:space:]]android:|android:attr/)[A-Za-z0-9_]+' "$T"/aar/main/*/res src/main/res \
  | sed -E 's/.*android:(attr\/)?//' | sort -u | comm -23 - "$X/known.txt" > "$X/missing.txt" || true
javap -constants "$T/aar/android/R\$attr.class" | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort \
  | join "$X/missing.txt" - | while read -r name id; do
      printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' "$name"
      printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$id"
    done > "$X/attrs.txt"
if [ -s "$X/attrs.txt" ]; then
  { echo '<resources>'; cat "$X/attrs.txt"; echo '</resources>'; } > "$X/res/values/attrs.xml"
  echo '<manifest package="android"/>' > "$X/AndroidManifest.xml"
  aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/framework-extra.apk"
  INCLUDES=(-I "$X/framework-extra.apk" -I "$FW")   # the extra package must come first
fi

# 4. the ids of the hand-kept R.java, as aapt2 stable ids
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APP_R=src/main/java/${APP_PKG//.//}/R.java
python3 - "$APP_R" "$APP_PKG" > "$T/stable-ids.txt" <<'PY'
import re, sys
cls = None
for line in open(sys.argv[1]):
    m = re.search(r"\bstatic (?:final )?class (\w+)", line)
    if m: cls = m.group(1)
    m = re.search(r"\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
    if m and cls != "styleable":
        print(f"{sys.argv[2]}:{cls}/{m.group(1)} = 0x{int(m.group(2), 0):08x}")
PY

# 5. one resource table for app + libraries (the app's resources win over the libraries')
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
APP_RES=(); if [ -d src/main/res ]; then aapt2 compile --dir src/main/res -o "$F/app.zip"; APP_RES=(-R "$F/app.zip"); fi
rm -f "$T/resources.ap_"
EXTRA="$(IFS=:; echo "${PKGS[*]}")"
if ! aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml "${INCLUDES[@]}" "${ASSETS[@]}" \
     --stable-ids "$T/stable-ids.txt" "${OVERLAYS[@]}" "${APP_RES[@]}" --extra-packages "$EXTRA" \
     --java "$T/generated-sources/aapt" -o "$T/resources.ap_" > "$T/aapt.log" 2>&1; then
  cat "$T/aapt.log" >&2; exit 1
fi

# 6. every id that R.java holds and the table defines must be the one aapt2 gave; aapt2's own copy
#    of the app's R is dropped (R.java is the one compiled)
GEN_R=$T/generated-sources/aapt/${APP_PKG//.//}/R.java
python3 - "$APP_R" "$GEN_R" <<'PY'
import re, sys
def ids(path):
    out, cls = {}, None
    for line in open(path):
        m = re.search(r"\bstatic (?:final )?class (\w+)", line)
        if m: cls = m.group(1)
        m = re.search(r"\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
        if m and cls != "styleable": out[f"{cls}.{m.group(1)}"] = int(m.group(2), 0)
    return out
kept, gen = ids(sys.argv[1]), ids(sys.argv[2])
bad = [f"R.{k} = 0x{v:08x}, aapt2 gave 0x{gen[k]:08x}" for k, v in sorted(kept.items()) if k in gen and gen[k] != v]
if bad:
    sys.exit("R.java disagrees with the resource table:\n  " + "\n  ".join(bad))
PY
rm -f "$GEN_R"
