package solutions.viae.coreutils.domain
