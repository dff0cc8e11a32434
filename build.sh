set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
for a in lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '/class/{t=$5} /int /{n=$4; t=="style" && gsub(/_/,".",n); printf "eu.fendelia.smarthome:%s/%s = 0x%x\n",t,n,$6}' ../src/main/java/eu/fendelia/smarthome/R.java > ids
aapt2 link -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml --auto-add-overlay $R -R cap.zip -R app.zip --stable-ids ids -A ../src/main/assets -A $C/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -o app.apk
J="lib/*:$(echo lib/*/classes.jar | tr ' ' :)"
javac -d classes -cp "$J" $(find ../src $C/java gen -name '*.java')
java -cp "classes:../src/test/resources:$J" org.junit.runner.JUnitCore eu.fendelia.smarthome.MainActivityTest
