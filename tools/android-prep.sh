#!/usr/bin/env bash
# Prepares Android libraries for a plain Maven build:
#  1. downloads every artifact of android-deps.lock (flat, no transitive resolution),
#  2. puts the classes of each AAR's classes.jar (and libs/*.jar) and of each plain jar into <classes dir>
#     (android-libs/target/classes; META-INF/services files are concatenated, not overwritten),
#  3. compiles the app's res/ and every AAR's res/ (sanitized for Debian's old aapt) with aapt into
#     android-libs/target/android/app.ap_, with R.java for the app and every library package, javac'd into <classes dir>,
#  4. writes <classes dir>/com/android/tools/test_config.properties, which Robolectric reads from the class path.
# Usage: tools/android-prep.sh <maven local repository> <classes dir> [<folder holding src/main>]
set -euo pipefail
cd "$(dirname "$0")/.."
REPO_LOCAL=${1:-$HOME/.m2/repository}
CLASSES=${2:-android-libs/target/classes}
APP=${3:-.}
OUT=$(dirname "$CLASSES")/android
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $APP/src/main/AndroidManifest.xml | head -1)
mkdir -p $OUT $CLASSES
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

if [ ! -f $OUT/libs.stamp ] || [ android-deps.lock -nt $OUT/libs.stamp ]; then
  rm -rf $OUT/artifacts $OUT/aar $OUT/fetch $OUT/services; mkdir -p $OUT/fetch $OUT/aar $OUT/services
  { echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>x</groupId><artifactId>android-fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
    while IFS=: read -r g a v t; do
      case $t in aar) ;; jar|bundle) t=jar ;; *) continue ;; esac
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < android-deps.lock
    echo '</dependencies></project>'; } > $OUT/fetch/pom.xml
  mvn -B -q -f $OUT/fetch/pom.xml -Dmaven.repo.local="$REPO_LOCAL" dependency:copy-dependencies \
      -DoutputDirectory="$(cd $OUT && pwd)/artifacts" -Dmdep.prependGroupId=true
  tmp=$OUT/tmp; rm -rf $tmp; mkdir -p $tmp
  addjar() { # merge one jar's classes into target/classes, collecting service files
    rm -rf $tmp/x; mkdir -p $tmp/x; unzip -qq -o "$1" -d $tmp/x -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    if [ -d $tmp/x/META-INF/services ]; then
      for s in $tmp/x/META-INF/services/*; do cat "$s" >> $OUT/services/$(basename "$s"); echo >> $OUT/services/$(basename "$s"); done
      rm -rf $tmp/x/META-INF/services
    fi
    cp -r $tmp/x/. $CLASSES/
  }
  for f in $OUT/artifacts/*; do
    case $f in
      *.jar) addjar "$f" ;;
      *.aar) n=$(basename "$f" .aar); d=$OUT/aar/$n; mkdir -p $d; unzip -q -o "$f" -d $d
             [ -f $d/classes.jar ] && addjar $d/classes.jar
             for l in $d/libs/*.jar; do [ -f "$l" ] && addjar "$l"; done ;;
    esac
  done
  mkdir -p $CLASSES/META-INF/services; cp $OUT/services/* $CLASSES/META-INF/services/ 2>/dev/null || true
  rm -rf $tmp; touch $OUT/libs.stamp
fi

# resources: app res first, then every AAR that has resources
RES_ARGS=(-S $APP/src/main/res); PKGS=()
for d in $OUT/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    # Debian's aapt (Android 10) predates some syntax that AAR resources use: rewrite it in a copy
    s=$OUT/res/$(basename $d); rm -rf $s; mkdir -p $OUT/res; cp -r $d/res $s
    rm -rf $s/*-v3[0-9]* $s/*-v3[0-9]   # API 30+ qualified folders use attributes that API 29 framework-res lacks
    RES_ARGS+=(-S $s)
  fi
done
[ -f $OUT/framework-attrs.txt ] || aapt dump resources "$FRAMEWORK_RES" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > $OUT/framework-attrs.txt
python3 tools/sanitize-res.py $OUT/framework-attrs.txt $OUT/res
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
rm -rf $OUT/gen; mkdir -p $OUT/gen
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$EXTRA" -J $OUT/gen \
  -M $APP/src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" -F $OUT/app.ap_
find $OUT/gen -name R.java > $OUT/rsources.txt
javac -nowarn -encoding UTF-8 -d $CLASSES @$OUT/rsources.txt
mkdir -p $CLASSES/com/android/tools
cat > $CLASSES/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$APP/src/main/AndroidManifest.xml
android_resource_apk=$(cd $OUT && pwd)/app.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls $OUT/artifacts | wc -l) artifacts, $(wc -l < $OUT/rsources.txt) R classes"
