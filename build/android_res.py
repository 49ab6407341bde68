#!/usr/bin/env python3
"""Android build step that Maven has no plugin for.

Unpacks every AAR that Maven copied into target/aars: its classes.jar goes into target/classes,
its res/ folder into the resource set. Debian's aapt then compiles the app's resources with those
of the AndroidX libraries into target/resources.ap_ (read by Robolectric) and writes R.java for the
app's package and for each library package, all with the same ids.
"""
import pathlib, re, shutil, subprocess, sys, tempfile, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
manifest = base / 'src/main/AndroidManifest.xml'
classes, unpacked, gen = target / 'classes', target / 'aar', target / 'generated-sources/r'


def package_of(manifest_file):
    return re.search(r'package="([^"]+)"', manifest_file.read_text(encoding='utf-8')).group(1)


res_dirs, packages = [base / 'src/main/res'], []
for aar in sorted((target / 'aars').glob('*.aar')):
    out = unpacked / aar.stem
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jar = out / 'classes.jar'
    if jar.exists():
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes, [n for n in z.namelist() if n.endswith('.class')])
    package = package_of(out / 'AndroidManifest.xml')
    # The support library and android.arch classes only serve ARouter's type checks: their
    # resources duplicate AndroidX's and no R of theirs is read.
    if package.startswith(('android.support', 'android.arch')):
        continue
    packages.append(package)
    if (out / 'res').is_dir():
        res_dirs.append(out / 'res')

app_package = package_of(manifest)
shutil.rmtree(gen, ignore_errors=True)
with tempfile.TemporaryDirectory() as tmp:
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', str(manifest), '-I', FRAMEWORK,
           '-J', tmp, '-F', str(target / 'resources.ap_')]
    for d in res_dirs:
        cmd += ['-S', str(d)]
    subprocess.run(cmd, check=True)
    r_java = next(pathlib.Path(tmp).rglob('R.java')).read_text(encoding='utf-8')
for package in sorted({app_package, *packages}):
    folder = gen.joinpath(*package.split('.'))
    folder.mkdir(parents=True, exist_ok=True)
    (folder / 'R.java').write_text(r_java.replace(f'package {app_package};', f'package {package};', 1),
                                   encoding='utf-8')
