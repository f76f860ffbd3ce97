#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml): turns the AARs that
maven-dependency-plugin copied to target/aar into what a plain Java build and Robolectric need.

1. Unpacks each AAR, puts its classes.jar and libs/*.jar into target/classes, and rewrites the
   aapt2-only forms in its resources so that Debian's aapt (aapt1) reads them.
2. Runs aapt on the app's manifest and res/ with every AAR's res/ and assets/, giving
   target/resources.ap_, the app's R in target/generated-sources/r and the merged target/R.txt.
3. Writes R for each AAR package: the names of its own R.txt with the ids of the merged table.
4. Writes com/android/tools/test_config.properties, by which Robolectric finds the app.

Usage: python3 tools/resources.py <framework-res.apk>
"""
import glob, os, re, subprocess, sys, zipfile

APP_PACKAGE = 'com.elsatec.mobokey'
framework = sys.argv[1]
target = 'target'
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.abspath('src/main/AndroidManifest.xml')


def unpack(aar):
    """Unpacks one AAR once; returns its folder."""
    out = os.path.join(target, 'aar-unpacked', os.path.basename(aar)[:-4])
    if os.path.isdir(out):
        return out
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if not name.startswith('META-INF') and not name.endswith('/'):
                        z.extract(name, classes)
    for path in glob.glob(os.path.join(out, 'res', 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")', r'<attr \1', text)
        text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
        open(path, 'w', encoding='utf-8').write(text)
    for path in glob.glob(os.path.join(out, 'res', 'layout*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        open(path, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
    return out


def package_of(folder):
    text = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return symbols


def write_r(package, own, merged):
    """R.java for one library package: its own names, the merged table's values."""
    by_type = {}
    for kind, rtype, name, _ in own:
        key = (rtype, name)
        if key in merged:
            by_type.setdefault(rtype, []).append((kind, name, merged[key]))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('    public static final class %s {' % rtype)
        for kind, name, value in by_type[rtype]:
            if kind == 'int[]':
                value = value.strip('{} ')
                lines.append('        public static final int[] %s = { %s };' % (name, value))
            else:
                lines.append('        public static final int %s = %s;' % (name, value))
        lines.append('    }')
    lines.append('}')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


libraries = [unpack(aar) for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar')))]
if not os.path.exists(manifest):
    sys.exit(0)

command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '--target-sdk-version', '29',
           '-M', manifest, '-S', 'src/main/res']
for lib in libraries:
    if os.path.isdir(os.path.join(lib, 'res')):
        command += ['-S', os.path.join(lib, 'res')]
for lib in libraries:
    if os.path.isdir(os.path.join(lib, 'assets')):
        command += ['-A', os.path.join(lib, 'assets')]
os.makedirs(gen, exist_ok=True)
command += ['-I', framework, '-J', gen, '--output-text-symbols', target,
            '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(command, check=True)

merged = {(t, n): v for _, t, n, v in read_symbols(os.path.join(target, 'R.txt'))}
for lib in libraries:
    symbols = os.path.join(lib, 'R.txt')
    package = package_of(lib)
    if package != APP_PACKAGE and os.path.exists(symbols) and os.path.getsize(symbols) > 0:
        write_r(package, read_symbols(symbols), merged)

config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as out:
    out.write('android_merged_manifest=%s\n' % manifest)
    out.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(target, 'resources.ap_')))
    out.write('android_custom_package=%s\n' % APP_PACKAGE)
