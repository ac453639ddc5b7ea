#!/usr/bin/env bash
# Run by Maven in generate-sources. Unzips the AARs that Maven copied into target/aars (their
# classes into target/classes, the test ones into target/test-classes, since Maven puts no AAR
# on a class path), then links the app's and the AARs' resources with aapt: one resource table,
# final-id R classes for the app, com.zalnonix.ui and each AAR package, and target/resources.ap_
# for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unzip_classes() { # aar, dest
  local d="$T/aar/$(basename "$1" .aar)"
  [ -d "$d" ] || unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$2"; done
  return 0
}

res=(); pkgs=(com.zalnonix.ui)
for a in "$T"/aars/*.aar; do
  unzip_classes "$a" "$T/classes"
  d="$T/aar/$(basename "$a" .aar)"
  # AndroidX AARs (needed by utilcode) are the renamed support library: their resources are
  # already linked from the support AARs, so only their R class is generated.
  case "$(basename "$a")" in androidx.*) ;; *)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi ;;
  esac
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unzip_classes "$a" "$T/test-classes"; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_"
