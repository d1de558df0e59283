#!/usr/bin/env python3
"""Reads the GraphQL operation documents out of the generated Kotlin operation classes
(OPERATION_DOCUMENT) of com/elsavia/apollo and com/elsavia/data/models/graphql.
Used by extract_schema.py; run alone it prints name, tree and document of each operation."""
import os, re, sys

SRC = os.path.join(os.path.dirname(__file__), '..', '..', '..', 'src', 'main', 'java')
TREES = {
    'apollo': 'com/elsavia/apollo/queries',
    'bff': 'com/elsavia/data/models/graphql',
}


def strip_comments(text):
    out, i, n = [], 0, len(text)
    while i < n:
        if text.startswith('"""', i):
            j = text.index('"""', i + 3)
            while text.startswith('"', j + 3):
                j += 1
            out.append(text[i:j + 3]); i = j + 3
        elif text[i] == '"':
            j = i + 1
            while text[j] != '"':
                if text.startswith('${', j) and not text.startswith("${'$'}", j):
                    j = text.index('}', j) + 1; continue
                j += 2 if text[j] == '\\' else 1
            out.append(text[i:j + 1]); i = j + 1
        elif text.startswith('//', i):
            i = text.find('\n', i)
            if i < 0: break
        elif text.startswith('/*', i):
            i = text.index('*/', i) + 2
        else:
            out.append(text[i]); i += 1
    return ''.join(out)


def unescape(s, raw):
    s = s.replace("${'$'}", '$')
    if not raw:
        s = re.sub(r'\\(.)', lambda m: {'n': '\n', 't': '\t'}.get(m.group(1), m.group(1)), s)
    return s


def name_of(text):
    m = re.search(r'OPERATION_NAME\s*(:\s*String)?\s*=\s*"(\w+)"', text)
    return m.group(2) if m else ''


def document_of(text):
    text = strip_comments(text)
    m = re.search(r'val\s+OPERATION_DOCUMENT\s*(:\s*String)?\s*(=|get\(\)\s*=?)', text)
    if not m:
        return None
    i, parts = m.end(), []
    depth = 0
    while i < len(text):
        if text.startswith('"""', i):
            j = text.index('"""', i + 3)
            while text.startswith('"', j + 3):
                j += 1
            parts.append(unescape(text[i + 3:j], True).replace('$OPERATION_NAME', name_of(text))); i = j + 3; continue
        c = text[i]
        if c == '"':
            j, buf = i + 1, ''
            while text[j] != '"':
                if text.startswith('${', j) and not text.startswith("${'$'}", j):
                    k = text.index('}', j)
                    inner = text[j + 2:k].strip()
                    if inner == 'OPERATION_NAME':
                        buf += name_of(text)
                    j = k + 1; continue
                step = 2 if text[j] == '\\' else 1
                buf += text[j:j + step]; j += step
            parts.append(unescape(buf, False).replace('$OPERATION_NAME', name_of(text))); i = j + 1; continue
        if c in '({':
            depth += 1
        elif c in ')}':
            depth -= 1
            if depth < 0:
                break
        elif depth == 0 and re.match(r'\s(const\s+val|val|fun|override|private|public)\s', text[i - 1:i + 12]) and parts:
            break
        i += 1
    return ' '.join(parts)


def operations():
    for tree, rel in TREES.items():
        d = os.path.join(SRC, rel)
        for f in sorted(os.listdir(d)):
            if not f.endswith('.kt'):
                continue
            doc = document_of(open(os.path.join(d, f), encoding='utf-8').read())
            if doc:
                yield tree, f[:-3], doc


if __name__ == '__main__':
    for tree, name, doc in operations():
        print(tree, name, doc, sep='\t')
