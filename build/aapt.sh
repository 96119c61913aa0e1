#!/usr/bin/env bash
# 构建的 Android 部分：Maven 不会把 AAR 放到 class path 上，也不会处理资源。
# 1. 把每个 AAR 的 classes.jar 解到 target/classes（编译和测试的 class path 上都有它）；
# 2. Debian 的 aapt 用 src/main/res 和各 AAR 的 res 生成 R.java（本应用、sokuadvert、各库的包）
#    和 Robolectric 读的资源包 target/resources.apk；
# 3. 写 com/android/tools/test_config.properties，告诉 Robolectric 清单、资源包和 assets 在哪。
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/generated-sources/aapt $t/test-classes/com/android/tools

res=() pkgs=(com.application.my.sokuadvert)
for a in $t/aar/*.aar; do
    d=${a%.aar}
    [ -d "$d" ] || unzip -qqo "$a" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" || true
    [ -f "$d/classes.jar" ] && (cd $t/classes && unzip -qqo "../../$d/classes.jar" -x "META-INF/*" 2>/dev/null || true)
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done

extra=$(IFS=:; echo "${pkgs[*]}")
assets=src/main/assets
mkdir -p "$assets"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$assets" \
    -I "$framework" -J $t/generated-sources/aapt -F $t/resources.apk

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_merged_assets=$PWD/$assets
android_custom_package=com.jalbenex.soku
PROPS
