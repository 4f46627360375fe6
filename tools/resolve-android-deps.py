#!/usr/bin/env python3
"""Resolve the closure of Android (AAR/JAR) dependencies the way Gradle would
(highest version wins, [x] ranges read as x, version alignment inside families),
because Maven's own resolver fails on androidx POMs (untyped AAR deps, hard ranges).
Input: android-deps.txt (g:a:v per line). Output: android-deps.lock (g:a:v:type)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
WORK = os.path.join(ROOT, 'target', 'android', 'resolve')
SKIP_GROUPS = ('org.jetbrains.kotlin', 'junit')   # from the main pom
ALIGN = ('androidx.lifecycle', 'androidx.compose.ui', 'androidx.compose.foundation', 'androidx.compose.runtime',
         'androidx.compose.animation', 'androidx.activity', 'androidx.navigation', 'androidx.media3',
         'androidx.savedstate', 'androidx.hilt', 'org.jetbrains.kotlinx:kotlinx-coroutines',
         'org.jetbrains.kotlinx:kotlinx-serialization', 'com.squareup.okhttp3')

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            rank = {'alpha': 0, 'beta': 0, 'rc': 0}.get(re.sub(r'\d+', '', p).lower(), 1)
            out.append((rank - 1 if rank == 0 else 1, 0, p))
    return out

def family(g, a):
    for f in ALIGN:
        if ':' in f:
            fg, fa = f.split(':')
            if g == fg and a.startswith(fa): return f
        elif g == f: return f
    return None

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch_poms(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not missing: return
    os.makedirs(WORK, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    open(os.path.join(WORK, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>fetch-poms</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(WORK, 'pom.xml'), 'dependency:resolve'] + sys.argv[1:],
                       capture_output=True, text=True)
    if r.returncode:   # some version is not served: fetch one by one, leave the missing ones out
        for g, a, v in missing:
            subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           capture_output=True, text=True, cwd=WORK)

NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
_cache = {}
def read_pom(g, a, v):
    if (g, a, v) in _cache: return _cache[(g, a, v)]
    fetch_poms([(g, a, v)])
    if not os.path.exists(pom_path(g, a, v)):
        print(f'warning: {g}:{a}:{v} is not served', file=sys.stderr)
        return ('missing', [])
    t = ET.parse(pom_path(g, a, v)).getroot()
    def f(e, name):
        x = e.find('m:' + name, NS)
        return x.text.strip() if x is not None and x.text else None
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    pe = t.find('m:properties', NS)
    if pe is not None:
        for c in pe: props[c.tag.split('}')[1]] = (c.text or '').strip()
    def interp(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = f(t, 'packaging') or 'jar'
    deps = []
    de = t.find('m:dependencies', NS)
    if de is not None:
        for d in de.findall('m:dependency', NS):
            scope = f(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or (f(d, 'optional') == 'true'): continue
            dv = interp(f(d, 'version'))
            if not dv: continue
            dv = dv.strip('[]()').split(',')[0].strip()
            deps.append((interp(f(d, 'groupId')), f(d, 'artifactId'), dv))
    _cache[(g, a, v)] = (packaging, deps)
    return _cache[(g, a, v)]

def main():
    roots = []
    for line in open(os.path.join(ROOT, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if line: roots.append(tuple(line.split(':')[:3]))
    sel = {}
    while True:
        before = dict(sel)
        for g, a, v in roots:
            if vkey(v) > vkey(sel.get((g, a), '0')): sel[(g, a)] = v
        seen, frontier = set(), [(g, a) for g, a, _ in roots]
        fams = {}
        for (g, a), v in sel.items():
            fm = family(g, a)
            if fm and vkey(v) > vkey(fams.get(fm, '0')): fams[fm] = v
        while frontier:
            fetch_poms([(g, a, sel[(g, a)]) for g, a in frontier])
            nxt = []
            for g, a in frontier:
                if (g, a) in seen: continue
                seen.add((g, a))
                for dg, da, dv in read_pom(g, a, sel[(g, a)])[1]:
                    if dg in SKIP_GROUPS: continue
                    fm = family(dg, da)
                    if fm and vkey(fams.get(fm, '0')) > vkey(dv): dv = fams[fm]
                    if fm and vkey(dv) > vkey(fams.get(fm, '0')): fams[fm] = dv
                    if vkey(dv) > vkey(sel.get((dg, da), '0')): sel[(dg, da)] = dv
                    if (dg, da) not in seen: nxt.append((dg, da))
            frontier = list(dict.fromkeys(nxt))
        for (g, a), v in list(sel.items()):
            fm = family(g, a)
            if fm: sel[(g, a)] = fams[fm]
        sel = {k: v for k, v in sel.items() if k in seen or k in {(g, a) for g, a, _ in roots}}
        if sel == before: break
    fetch_poms([(g, a, v) for (g, a), v in sel.items()])
    with open(os.path.join(ROOT, 'android-deps.lock'), 'w') as out:
        for (g, a), v in sorted(sel.items()):
            if read_pom(g, a, v)[0] == 'missing': sys.exit(f'{g}:{a}:{v} is not served: pin another version')
            out.write(f'{g}:{a}:{v}:{read_pom(g, a, v)[0]}\n')
    print(f'{len(sel)} artifacts written to android-deps.lock')

main()
