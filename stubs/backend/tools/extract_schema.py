#!/usr/bin/env python3
"""Writes the stand-in backend's schema (src/main/resources/schema.graphqls) and the list of the
app's operations (src/main/resources/operations.json) from the generated Apollo code of
com/elsavia/apollo/queries and com/elsavia/data/models/graphql: field types from the
*Selections objects, type kinds, interfaces, unions, enums, scalars and inputs from type/,
argument types from the documents' variable definitions. Every document is validated against the
schema written. Run: python3 stubs/backend/tools/extract_schema.py  (--fragments prints the fragments that
no document carries, as written from their model classes)"""
import json, os, re, sys
from collections import defaultdict, OrderedDict
import graphql
from graphql import parse, build_schema, validate
from graphql.language import ast as A

sys.path.insert(0, os.path.dirname(__file__))
from extract_documents import SRC, TREES, strip_comments, operations

OUT = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'resources')
OLD_TREE = 'com/elsavia/catalog/models/graphql'   # older generation, read for argument types only
BUILTIN = {'String', 'Int', 'Float', 'Boolean', 'ID'}


def balanced(text, i):
    """text[i] is '('; returns the index after the matching ')'."""
    depth = 0
    while True:
        c = text[i]
        if c == '"':
            i = text.index('"', i + 1)
        elif c == '(':
            depth += 1
        elif c == ')':
            depth -= 1
            if depth == 0:
                return i + 1
        i += 1


def split_top(s):
    items, depth, cur = [], 0, ''
    for c in s:
        if c in '([{<':
            depth += 1
        elif c in ')]}>':
            depth -= 1
        if c == ',' and depth == 0:
            items.append(cur); cur = ''
        else:
            cur += c
    if cur.strip():
        items.append(cur)
    return [x.strip() for x in items]


# ---------------------------------------------------------------- type/ descriptors
cls2name = {}          # Kotlin class name -> GraphQL name
kinds = {}             # GraphQL name -> object|interface|union|enum|scalar|input
implements = defaultdict(set)
members = defaultdict(set)
enum_values = defaultdict(list)
inputs = {}            # input name -> OrderedDict field -> kotlin type
scalar_classes = {}    # kotlin class (simple) of a custom scalar -> GraphQL name


def read_types(rel):
    d = os.path.join(SRC, rel, 'type')
    files = {}
    for f in sorted(os.listdir(d)):
        if f.endswith('.kt') and '_' not in f:
            files[f[:-3]] = strip_comments(open(os.path.join(d, f), encoding='utf-8').read()).replace('`', '')
    for cls, t in files.items():
        m = re.search(r'val\s+type\s*(:\s*\w+)?\s*=\s*([\w.]*?)(ObjectType|InterfaceType|UnionType|EnumType|CustomScalarType)\b', t)
        if not m:
            dm = re.search(r'data\s+class\s+(\w+)\s*\(', t)
            if dm:
                body = t[dm.end() - 1:balanced(t, dm.end() - 1)]
                fields = OrderedDict()
                for p in split_top(body[1:-1]):
                    pm = re.match(r'(?:@\w+(?:\([^)]*\))?\s*)*val\s+(`?\w+`?)\s*:\s*(.+?)(\s*=.*)?$', p, re.S)
                    if pm:
                        fields[pm.group(1).strip('`')] = pm.group(2).strip()
                for k, v in fields.items():
                    inputs.setdefault(cls, OrderedDict()).setdefault(k, v)
                kinds.setdefault(cls, 'input'); cls2name.setdefault(cls, cls)
            continue
        kind = {'ObjectType': 'object', 'InterfaceType': 'interface', 'UnionType': 'union',
                'EnumType': 'enum', 'CustomScalarType': 'scalar'}[m.group(3)]
        rest = t[m.end():]
        name = re.search(r'"(\w+)"', rest).group(1)
        cls2name[cls] = name
        if name in kinds and kinds[name] != kind:
            continue
        kinds[name] = kind
        if kind == 'scalar':
            cm = re.search(r'"(\w+)"\s*\)?\s*,\s*(?:(?:adapterC|c)lassName\s*=\s*)?\(?\s*"([\w.]+)"', rest)
            if cm:
                scalar_classes[cm.group(2).split('.')[-1]] = name
        elif kind == 'object':
            im = re.search(r'interfaces\s*\(\s*listOf\s*\(([^)]*)\)', rest)
            if im:
                for x in re.findall(r'(\w+)\.type', im.group(1)):
                    implements[cls].add(x)
        elif kind == 'union':
            seg = rest[:rest.find(')') if ')' in rest else len(rest)]
            for x in re.findall(r'(\w+)\.type', seg):
                members[name].add(x)
        elif kind == 'enum':
            vm = re.search(r'values\s*=\s*listOf\s*\(([^)]*)\)', rest)
            vals = re.findall(r'"(\w+)"', vm.group(1)) if vm else re.findall(r'^\s*(\w+)\s*\(\s*"', t, re.M)
            for v in vals:
                if v not in ('UNKNOWN__', 'listOf', 'EnumType') and v not in enum_values[name]:
                    enum_values[name].append(v)


for rel in TREES.values():
    read_types(rel)
# an input type the generated code lacks (GraphQL gaps), written from its one caller
inputs.setdefault('AppointmentCustomerInput', OrderedDict(phoneNumber='String?'))
kinds.setdefault('AppointmentCustomerInput', 'input')
for cls, ifs in list(implements.items()):
    implements[cls2name[cls]] = {cls2name.get(i, i) for i in ifs}
for u in list(members):
    members[u] = {cls2name.get(x, x) for x in members[u]}
implements = {k: v for k, v in implements.items() if kinds.get(k) == 'object'}


def gname(cls):
    return cls2name.get(cls, cls)


# ---------------------------------------------------------------- Selections objects
class T:
    """A GraphQL type reference: kind 'named' | 'list' | 'nonnull'."""
    def __init__(self, kind, of):
        self.kind, self.of = kind, of

    def base(self):
        return self.of if self.kind == 'named' else self.of.base()

    def __str__(self):
        return self.of if self.kind == 'named' else ('[%s]' % self.of if self.kind == 'list' else '%s!' % self.of)

    def nullable(self):
        return self.of if self.kind == 'nonnull' else self


def ktype(expr):
    e = re.sub(r'\s+', '', expr)
    for pre in ('CompiledNotNullType(', 'CompiledGraphQL._notNull(', '_notNull('):
        if e.startswith(pre) and e.endswith(')'):
            return T('nonnull', ktype(e[len(pre):-1]))
    for pre in ('CompiledListType(', 'CompiledGraphQL._list_2(', 'CompiledGraphQL._list(', '_list('):
        if e.startswith(pre) and e.endswith(')'):
            return T('list', ktype(e[len(pre):-1]))
    if e.endswith('.notNull()'):
        return T('nonnull', ktype(e[:-10]))
    if e.endswith('.list()'):
        return T('list', ktype(e[:-7]))
    m = re.match(r'^(?:[\w.]*\.)?(\w+)\.type$', e)
    if m:
        return T('named', gname(m.group(1)))
    raise ValueError(expr)


blocks = {}   # (object, var) -> list of items
adapter_vars = {}   # operation -> variables read from its VariablesAdapter (documents that are missing)


def read_variables_adapter(op):
    out = {}
    for rel in TREES.values():
        p = os.path.join(SRC, rel, 'adapter', op + '_VariablesAdapter.kt')
        if not os.path.exists(p):
            continue
        t = strip_comments(open(p, encoding='utf-8').read())
        for m in re.finditer(r'writer\.name\("(\w+)"\)\s*([\w.]+)', t):
            a = m.group(2).split('.')[0]
            base = {'StringAdapter': 'String', 'NullableStringAdapter': 'String', 'IntAdapter': 'Int',
                    'NullableIntAdapter': 'Int', 'BooleanAdapter': 'Boolean', 'NullableBooleanAdapter': 'Boolean',
                    'DoubleAdapter': 'Float', 'NullableDoubleAdapter': 'Float'}.get(a)
            if base is None:
                base = re.sub(r'_(Input|Response)Adapter$', '', a)
            if '.list()' in t[m.end():m.end() + 80].split('toJson')[0]:
                base = '[%s!]' % base
            out[m.group(1)] = base
    return out
roots = {}    # (object, '__root') -> 'Query'|'Mutation'|fragment name


def ref(s, obj):
    s = re.sub(r'\s+', '', s)
    parts = s.split('.')
    return (obj, parts[-1]) if len(parts) == 1 else (parts[-2], parts[-1])


def read_selections(d, is_fragment):
    if not os.path.isdir(d):
        return
    for f in sorted(os.listdir(d)):
        if not f.endswith('.kt'):
            continue
        t = strip_comments(open(os.path.join(d, f), encoding='utf-8').read()).replace('`', '')
        om = re.search(r'object\s+(\w+)', t)
        if not om:
            continue
        obj = om.group(1)
        for m in re.finditer(r'val\s+(\w+)\s*:\s*List<CompiledSelection>\s*=\s*listOf\s*\(', t):
            end = balanced(t, m.end() - 1)
            items = []
            for it in split_top(t[m.end():end - 1]):
                if it.startswith('CompiledField.Builder'):
                    a = it.index('(')
                    b = balanced(it, a)
                    args = split_top(it[a + 1:b - 1])
                    name = re.search(r'"(\w+)"', args[0]).group(1)
                    ty = re.sub(r'^type\s*=\s*', '', args[1])
                    chain = it[b:]
                    sel = re.search(r'\.selections\(\s*([\w.]+)\s*\)', chain)
                    argnames = re.findall(r'CompiledArgument\.Builder\(\s*(?:[\w.]*\.)?(\w+)\.__\w+?_(\w+)\s*\)', chain)
                    items.append(('field', name, ktype(ty), ref(sel.group(1), obj) if sel else None, [x[1] for x in argnames]))
                    if not is_fragment and obj.endswith('Selections'):
                        for an in argnames:
                            adapter_vars.setdefault(obj[:-10], None)
                elif it.startswith('CompiledFragment.Builder'):
                    tc = re.search(r'typeCondition\s*=\s*"(\w+)"|Builder\(\s*"(\w+)"', it)
                    tc = tc.group(1) or tc.group(2)
                    pm = re.search(r'possibleTypes\s*=\s*listOf\(([^)]*)\)|Builder\(\s*"\w+"\s*,\s*listOf\(([^)]*)\)', it)
                    pts = re.findall(r'"(\w+)"', (pm.group(1) or pm.group(2)) if pm else '')
                    sel = re.search(r'\.selections\(\s*([\w.]+)\s*\)', it)
                    items.append(('fragment', tc, pts, ref(sel.group(1), obj) if sel else None))
            blocks[(obj, m.group(1))] = items
        if not is_fragment and (obj, '__root') in blocks:
            roots[(obj, '__root')] = 'Mutation' if 'Mutation' in obj else 'Query'


for rel in TREES.values():
    read_selections(os.path.join(SRC, rel, 'selections'), False)
    read_selections(os.path.join(SRC, rel, 'fragment', 'selections'), True)

fields = defaultdict(OrderedDict)      # type -> field -> T
field_args = defaultdict(set)          # (type, field) -> arg names
possible = defaultdict(set)            # abstract type -> object types


def note_field(parent, name, ty):
    old = fields[parent].get(name)
    if old is None or (old.kind == 'nonnull' and ty.kind != 'nonnull' and str(old.of) == str(ty)):
        pass
    if old is None:
        fields[parent][name] = ty
    elif ty.kind == 'nonnull' and str(ty.of) == str(old):
        fields[parent][name] = ty      # non-null wins: the server fills such a field always


parent_of = dict(roots)
seen = set()
queue = list(roots.items())
while queue:
    key, parent = queue.pop()
    if (key, parent) in seen or key not in blocks:
        continue
    seen.add((key, parent))
    for it in blocks[key]:
        if it[0] == 'field':
            _, name, ty, sub, argn = it
            if name != '__typename':
                note_field(parent, name, ty)
                field_args[(parent, name)].update(argn)
            if sub:
                queue.append((sub, ty.base()))
        else:
            _, tc, pts, sub = it
            if tc != parent:
                possible[parent].update(pts) if kinds.get(parent) in ('interface', 'union') else None
            if kinds.get(tc) in ('interface', 'union'):
                possible[tc].update(pts)
            if sub:
                queue.append((sub, tc))
# fragment selections reached from no operation: take their type condition from the object name
docs = list(operations())
frag_cond = {}
for tree, name, doc in docs:
    for d in parse(doc).definitions:
        if isinstance(d, A.FragmentDefinitionNode):
            frag_cond[d.name.value] = d.type_condition.name.value
for (obj, var) in list(blocks):
    if var == '__root' and obj.endswith('Selections') and obj[:-10] in frag_cond:
        queue.append(((obj, var), frag_cond[obj[:-10]]))
while queue:
    key, parent = queue.pop()
    if (key, parent) in seen or key not in blocks:
        continue
    seen.add((key, parent))
    for it in blocks[key]:
        if it[0] == 'field':
            _, name, ty, sub, argn = it
            if name != '__typename':
                note_field(parent, name, ty)
                field_args[(parent, name)].update(argn)
            if sub:
                queue.append((sub, ty.base()))
        else:
            _, tc, pts, sub = it
            if kinds.get(tc) in ('interface', 'union'):
                possible[tc].update(pts)
            if sub:
                queue.append((sub, tc))

# ---------------------------------------------------------------- documents: arguments, gaps
arg_types = defaultdict(dict)      # (type, field) -> arg -> type string
input_field_types = defaultdict(dict)
unknown = []


def tstr(node):
    if isinstance(node, A.NonNullTypeNode):
        return tstr(node.type) + '!'
    if isinstance(node, A.ListTypeNode):
        return '[%s]' % tstr(node.type)
    return node.name.value


def literal_type(v):
    if isinstance(v, A.StringValueNode): return 'String'
    if isinstance(v, A.IntValueNode): return 'Int'
    if isinstance(v, A.FloatValueNode): return 'Float'
    if isinstance(v, A.BooleanValueNode): return 'Boolean'
    return None


_files = {}


def kotlin_files(name):
    """The model class files named name (operation or fragment) in both trees."""
    if name not in _files:
        out = []
        for rel in TREES.values():
            for sub in ('', 'fragment'):
                p = os.path.join(SRC, rel, sub, name + '.kt')
                if os.path.exists(p):
                    out.append(strip_comments(open(p, encoding='utf-8').read()))
        _files[name] = out
    return _files[name]


KOTLIN_SCALARS = {'String': 'String', 'Int': 'Int', 'Double': 'Float', 'Boolean': 'Boolean', 'Long': 'Int',
                  'Float': 'Float'}


def model_type(ctx, fname, ss, parent):
    """Type of a field that no Selections object gives, read from the Kotlin model property."""
    for text in ctx:
        m = re.search(r'val\s+`?%s`?\s*:\s*([\w.`<>?]+(?:<[\w.`<>?]+>)?\??)' % re.escape(fname), text)
        if m:
            return kt2t(m.group(1).replace('`', ''), ss, parent, fname)
    return None


def kt2t(k, ss, parent, fname):
    k = k.strip()
    if k.endswith('?'):
        t = kt2t(k[:-1], ss, parent, fname)
        return t.nullable() if t else None
    lm = re.match(r'^(?:kotlin\.collections\.)?List<(.+)>$', k)
    if lm:
        inner = kt2t(lm.group(1), ss, parent, fname)
        return T('nonnull', T('list', inner)) if inner else None
    simple = k.split('.')[-1]
    if ss is None:
        if simple in KOTLIN_SCALARS:
            return T('nonnull', T('named', KOTLIN_SCALARS[simple]))
        if simple in scalar_classes:
            return T('nonnull', T('named', scalar_classes[simple]))
        if kinds.get(gname(simple)) in ('enum', 'scalar'):
            return T('nonnull', T('named', gname(simple)))
        if simple == 'Any':
            return T('nonnull', T('named', 'String'))
        return None
    return T('nonnull', T('named', object_name(ss, parent, fname, simple)))


def object_name(ss, parent, fname, cls):
    conds = set()
    for s in ss.selections:
        if isinstance(s, A.InlineFragmentNode) and s.type_condition:
            conds.add(s.type_condition.name.value)
        elif isinstance(s, A.FragmentSpreadNode):
            conds.add(('spread', s.name.value))
    spreads = [c for c in conds if isinstance(c, tuple)]
    inl = {c for c in conds if not isinstance(c, tuple)}
    if spreads and not inl and len(spreads) == 1:
        return frag_cond[spreads[0][1]]
    if inl:
        for name, kind in kinds.items():
            if kind == 'union' and inl <= members[name]:
                return name
            if kind == 'interface' and inl <= {o for o, i in implements.items() if name in i}:
                return name
        name = parent + fname[0].upper() + fname[1:]
        kinds[name] = 'union'
        members[name] = set(inl)
        return name
    if cls not in kinds and cls not in fields:
        return cls
    return parent + fname[0].upper() + fname[1:]


def walk_doc(doc, record_unknown=True, opname=None):
    tree = parse(doc)
    frags = {d.name.value: d for d in tree.definitions if isinstance(d, A.FragmentDefinitionNode)}
    for d in tree.definitions:
        if isinstance(d, A.OperationDefinitionNode):
            vars_ = {v.variable.name.value: tstr(v.type) for v in d.variable_definitions}
            root = 'Mutation' if d.operation.value == 'mutation' else 'Query'
            walk_sel(d.selection_set, root, vars_, frags, set(), record_unknown, kotlin_files(opname) if opname else [])


def walk_sel(ss, parent, vars_, frags, done, record_unknown, ctx=()):
    for s in ss.selections:
        if isinstance(s, A.FieldNode):
            fname = s.name.value
            if fname == '__typename':
                continue
            for a in s.arguments:
                an = a.name.value
                if isinstance(a.value, A.VariableNode):
                    vt = vars_.get(a.value.name.value)
                    if vt:
                        prev = arg_types[(parent, fname)].get(an)
                        nn = vt.rstrip('!')
                        if prev is None or prev.rstrip('!') == nn:
                            arg_types[(parent, fname)][an] = nn      # arguments nullable: any variable fits
                elif isinstance(a.value, A.ObjectValueNode):
                    arg_types[(parent, fname)].setdefault(an, None)
                else:
                    lt = literal_type(a.value)
                    arg_types[(parent, fname)].setdefault(an, lt)
            ty = fields[parent].get(fname)
            if ty is None and record_unknown:
                ty = model_type(ctx, fname, s.selection_set, parent)
                if ty is None:
                    unknown.append((parent, fname, s.selection_set is not None))
                    continue
                fields[parent][fname] = ty
            if ty is None:
                continue
            if s.selection_set:
                walk_sel(s.selection_set, ty.base(), vars_, frags, done, record_unknown, ctx)
        elif isinstance(s, A.InlineFragmentNode):
            tc = s.type_condition.name.value if s.type_condition else parent
            fields[tc]
            if tc != parent and kinds.get(parent) in ('interface', 'union'):
                possible[parent].add(tc) if kinds.get(tc, 'object') == 'object' else None
            walk_sel(s.selection_set, tc, vars_, frags, done, record_unknown, ctx)
        elif isinstance(s, A.FragmentSpreadNode):
            f = frags[s.name.value]
            tc = f.type_condition.name.value
            if (s.name.value, parent) in done:
                continue
            done.add((s.name.value, parent))
            fields[tc]
            if tc != parent and kinds.get(parent) in ('interface', 'union') and kinds.get(tc, 'object') == 'object':
                possible[parent].add(tc)
            walk_sel(f.selection_set, tc, vars_, frags, done, record_unknown, kotlin_files(s.name.value))


for tree, name, doc in docs:
    walk_doc(doc, True, name)
old_dir = os.path.join(SRC, OLD_TREE)

# ---------------------------------------------------------------- fragments in no document
def model_classes(text):
    """data class name -> [(property, kotlin type)] for every data class of a model file."""
    out = {}
    for m in re.finditer(r'data\s+class\s+(\w+)\s*\(', text):
        body = text[m.end() - 1:balanced(text, m.end() - 1)]
        props = []
        for prm in split_top(body[1:-1]):
            pm = re.match(r'(?:@\w+(?:\([^)]*\))?\s*)*(?:public\s+)?val\s+`?(\w+)`?\s*:\s*(.+?)\s*(=.*)?$', prm, re.S)
            if pm:
                props.append((pm.group(1), pm.group(2).replace('`', '').strip()))
        out.setdefault(m.group(1), props)
    return out


def old_fragment_conditions():
    conds = {}
    if os.path.isdir(old_dir):
        import extract_documents as ed
        for f in sorted(os.listdir(old_dir)):
            if f.endswith('.kt'):
                d = ed.document_of(open(os.path.join(old_dir, f), encoding='utf-8').read())
                try:
                    for x in parse(d).definitions if d else []:
                        if isinstance(x, A.FragmentDefinitionNode):
                            conds[x.name.value] = x.type_condition.name.value
                except Exception:
                    pass
    return conds


def synthetic_fragments():
    """GraphQL text of the fragments whose model classes no document carries, written from the models."""
    models, missing = {}, []
    for rel in TREES.values():
        d = os.path.join(SRC, rel, 'fragment')
        for f in sorted(os.listdir(d)):
            name = f[:-3]
            if f.endswith('.kt') and '_' not in f and name not in frag_cond and name not in models:
                models[name] = model_classes(strip_comments(open(os.path.join(d, f), encoding='utf-8').read()))
                missing.append(name)
    old = old_fragment_conditions()
    all_frag_names = set(frag_cond) | set(models)
    out = []
    for name in missing:
        classes = models[name]
        cond = old.get(name) or (name[:-8] if name.endswith('Fragment') else name)

        def render(cls, seen=()):
            parts = []
            for prop, kt in classes.get(cls, []):
                base = re.sub(r'[?<>]|List|kotlin\.collections\.', ' ', kt).split()[-1].split('.')[-1]
                if prop == '__typename':
                    parts.append('__typename')
                elif base in all_frag_names and prop == base[0].lower() + base[1:]:
                    parts.append('...' + base)
                elif base.endswith('Fragment') and prop == base[0].lower() + base[1:]:
                    continue    # a fragment whose model the generated code lacks: its fields are unknown
                elif prop.startswith('on') and base == prop[0].upper() + prop[1:] and base in classes:
                    parts.append('... on %s { %s }' % (prop[2:], render(base)))
                elif base in classes and base not in seen:
                    parts.append('%s { %s }' % (prop, render(base, seen + (base,))))
                else:
                    parts.append(prop)
            return ' '.join(parts) or '__typename'
        frag_cond[name] = cond
        out.append((name, 'fragment %s on %s { %s }' % (name, cond, render(name))))
    return out


SYNTHETIC = synthetic_fragments()
_all_frags = {}
for tree, name, doc in docs:
    for d in parse(doc).definitions:
        if isinstance(d, A.FragmentDefinitionNode):
            _all_frags.setdefault(d.name.value, d)
for name, text in SYNTHETIC:
    _all_frags[name] = parse(text).definitions[0]
for name, text in SYNTHETIC:
    fields[frag_cond[name]]
    walk_sel(_all_frags[name].selection_set, frag_cond[name], {}, _all_frags, set(), True, kotlin_files(name))

if os.path.isdir(old_dir):
    import extract_documents as ed
    for f in sorted(os.listdir(old_dir)):
        if f.endswith('.kt'):
            d = ed.document_of(open(os.path.join(old_dir, f), encoding='utf-8').read())
            if d:
                try:
                    walk_doc(d, False)
                except Exception:
                    pass



# ---------------------------------------------------------------- SDL
def input_type(k):
    k = re.sub(r'\s+', '', k)
    om = re.match(r'^Optional<(.+)>$', k)
    if om:
        return input_type(om.group(1)).rstrip('!')
    if k.endswith('?'):
        return input_type(k[:-1]).rstrip('!')
    lm = re.match(r'^List<(.+)>$', k)
    if lm:
        return '[%s]!' % input_type(lm.group(1))
    simple = k.split('.')[-1]
    if simple in KOTLIN_SCALARS:
        return KOTLIN_SCALARS[simple] + '!'
    if simple in scalar_classes:
        return scalar_classes[simple] + '!'
    return gname(simple) + '!'


def sdl():
    emitted, order = set(), []
    todo = ['Query', 'Mutation'] + [t for t in fields]

    def need(t):
        if t not in emitted and t not in BUILTIN:
            emitted.add(t); todo.append(t)

    for t in list(todo):
        emitted.add(t)
    out = []
    while todo:
        t = todo.pop(0)
        if t in order:
            continue
        order.append(t)
        kind = kinds.get(t, 'object')
        if t in ('Query', 'Mutation'):
            kind = 'object'
        if kind in ('object', 'interface'):
            fl = OrderedDict(fields.get(t, {}))
            ifs = sorted(i for i in implements.get(t, set()) | {a for a, ps in possible.items() if t in ps and kinds.get(a) == 'interface'}
                         if kinds.get(i) == 'interface') if kind == 'object' else []
            for i in ifs:
                need(i)
                for fn, ft in (fields.get(i) or {'_empty': T('named', 'Boolean')}).items():
                    fl.setdefault(fn, ft)
            lines = []
            for fn, ft in fl.items():
                need(ft.base())
                args = dict(arg_types.get((t, fn), {}))
                for an in sorted(field_args.get((t, fn), ())):
                    args.setdefault(an, None)
                for an in args:
                    if args[an] is None and t in ('Query', 'Mutation'):
                        for op in adapter_vars:
                            v = read_variables_adapter(op).get(an)
                            if v and any(it[0] == 'field' and it[1] == fn for it in blocks.get((op + 'Selections', '__root'), [])):
                                args[an] = v
                a = ''
                if args:
                    parts = []
                    for an, at in args.items():
                        at = at or 'String'
                        need(at.strip('[]!'))
                        parts.append('%s: %s' % (an, at))
                    a = '(%s)' % ', '.join(parts)
                lines.append('  %s%s: %s' % (fn, a, ft))
            if not lines:
                lines.append('  _empty: Boolean')
            head = ('type %s' % t) if kind == 'object' else ('interface %s' % t)
            if ifs:
                head += ' implements ' + ' & '.join(ifs)
            out.append(head + ' {\n' + '\n'.join(lines) + '\n}')
        elif kind == 'union':
            ms = sorted(m for m in members.get(t, set()) | possible.get(t, set()) if kinds.get(m, 'object') == 'object')
            for m in ms:
                need(m)
            out.append('union %s = %s' % (t, ' | '.join(ms) if ms else t + 'Empty'))
            if not ms:
                out.append('type %sEmpty {\n  _empty: Boolean\n}' % t)
        elif kind == 'enum':
            vals = enum_values.get(t) or ['UNKNOWN']
            out.append('enum %s {\n%s\n}' % (t, '\n'.join('  ' + v for v in vals)))
        elif kind == 'scalar':
            out.append('scalar %s' % t)
        elif kind == 'input':
            lines = []
            for fn, kt in inputs[t].items():
                it = input_type(kt)
                if it.strip('[]!') not in BUILTIN and it.strip('[]!') not in kinds:
                    print('unknown input field type', t, fn, kt, file=sys.stderr)
                need(it.strip('[]!'))
                lines.append('  %s: %s' % (fn, it))
            out.append('input %s {\n%s\n}' % (t, '\n'.join(lines) or '  _empty: Boolean'))
    return '\n\n'.join(out) + '\n'


if __name__ == '__main__' and sys.argv[1:] == ['--fragments']:
    for name, text in SYNTHETIC:
        print(text)
elif __name__ == '__main__':
    text = sdl()
    schema = build_schema(text)
    bad = 0
    ops = []
    for tree, name, doc in docs:
        errs = validate(schema, parse(doc))
        if errs:
            bad += 1
            print('INVALID', tree, name, '; '.join(e.message for e in errs[:3]), file=sys.stderr)
        ops.append({'tree': tree, 'class': name, 'document': doc})
    os.makedirs(OUT, exist_ok=True)
    open(os.path.join(OUT, 'schema.graphqls'), 'w').write(text)
    json.dump(ops, open(os.path.join(OUT, 'operations.json'), 'w'), indent=1)
    print('invalid documents', bad, file=sys.stderr)
    sb = 0
    for name, text in SYNTHETIC:
        need, todo = set(), [name]
        while todo:
            n = todo.pop()
            if n in need or n not in _all_frags:
                continue
            need.add(n)
            todo += re.findall(r'\.\.\.(\w+)', graphql.print_ast(_all_frags[n]))
        doc = ' '.join(graphql.print_ast(_all_frags[n]) for n in need)
        errs = [e for e in validate(schema, parse(doc)) if 'is never used' not in e.message]
        if errs:
            sb += 1
            print('INVALID synthetic', name, '; '.join(e.message for e in errs[:3]), file=sys.stderr)
    print('fragments written from models', len(SYNTHETIC), 'invalid', sb, file=sys.stderr)
    print('types with fields', len(fields), 'unknown fields', len(unknown), file=sys.stderr)
    for u in sorted(set(unknown))[:400]:
        print('UNKNOWN', *u, file=sys.stderr)
