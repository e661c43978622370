#!/usr/bin/env bash
# Builds the native stand-ins (see the top comments of security.c and app_core.c) into
# <target>/native/libsecurity.so and libapp_core.so. Usage: build.sh [target dir, default target]
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="${1:-$here/../../target}/native"
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
mkdir -p "$out"
flags=(-shared -fPIC -O2 -Wall -Wno-unused-parameter -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux")
gcc "${flags[@]}" -o "$out/libsecurity.so" "$here/security.c"
gcc "${flags[@]}" -o "$out/libapp_core.so" "$here/app_core.c" -lpthread
