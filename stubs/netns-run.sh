#!/usr/bin/env bash
# Runs a command next to the stand-in reader between two network namespaces made for the run.
# The UDP device search, settings and CH9120 traffic goes to multicast groups and to broadcast
# addresses, so it must stay inside namespaces like these: the veth pair joining them is
# created inside the namespaces and never touches the machine's own namespace.
#
#   reader side  (namespace rdr<pid>-r, vr0): 10.231.0.1/24  stand-in reader on TCP PORT + UdpSide
#   program side (namespace rdr<pid>-p, vp0): 10.231.0.2/24  the given command
#
# The command gets STANDIN_HOST and STANDIN_PORT in its environment. Needs root and iproute2.
# Usage: stubs/netns-run.sh [--port N] [--cp CLASSPATH] [--] COMMAND [ARGS...]
#   --port     TCP port of the stand-in reader (default 9090)
#   --cp       class path holding standin.reader (default target/test-classes:target/classes)
# Output of the stand-in goes to stderr (or to the file in $STANDIN_LOG).
set -euo pipefail

root=$(cd "$(dirname "$0")/.." && pwd)
port=9090
cp="$root/target/test-classes:$root/target/classes"
while [ $# -gt 0 ]; do
  case "$1" in
    --port) port=$2; shift 2 ;;
    --cp) cp=$2; shift 2 ;;
    --) shift; break ;;
    -*) echo "netns-run: unknown option $1" >&2; exit 2 ;;
    *) break ;;
  esac
done
[ $# -gt 0 ] || { sed -n '2,14p' "$0" >&2; exit 2; }
[ "$(id -u)" = 0 ] || { echo "netns-run: needs root (ip netns)" >&2; exit 2; }
java=${JAVA:-java}

ns_r="rdr$$-r"
ns_p="rdr$$-p"
net=10.231.0
reader_ip=$net.1
program_ip=$net.2
if [ -n "${STANDIN_LOG:-}" ]; then exec 3>>"$STANDIN_LOG"; else exec 3>&2; fi
pids=()
made=()

cleanup() {
  local rc=$?
  trap - EXIT INT TERM
  for pid in "${pids[@]}"; do kill "$pid" 2>/dev/null || true; done
  # Anything still running inside the two namespaces was started by this run.
  for ns in "${made[@]}"; do
    for pid in $(ip netns pids "$ns" 2>/dev/null); do kill "$pid" 2>/dev/null || true; done
  done
  for pid in "${pids[@]}"; do wait "$pid" 2>/dev/null || true; done
  for ns in "${made[@]}"; do ip netns del "$ns" 2>/dev/null || true; done
  exit "$rc"
}
trap cleanup EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

ip netns add "$ns_r"
made+=("$ns_r")
ip netns add "$ns_p"
made+=("$ns_p")
# The pair is created inside the reader namespace with its peer placed straight into the other.
ip -n "$ns_r" link add vr0 type veth peer name vp0 netns "$ns_p"
ip -n "$ns_r" link set lo up
ip -n "$ns_p" link set lo up
ip -n "$ns_r" addr add "$reader_ip/24" brd + dev vr0
ip -n "$ns_p" addr add "$program_ip/24" brd + dev vp0
ip -n "$ns_r" link set vr0 up
ip -n "$ns_p" link set vp0 up
ip -n "$ns_r" route add 224.0.0.0/4 dev vr0
ip -n "$ns_p" route add 224.0.0.0/4 dev vp0

ip netns exec "$ns_r" "$java" -cp "$cp" standin.reader.NetnsReader --host "$reader_ip" --port "$port" >&3 2>&3 &
pids+=($!)
ip netns exec "$ns_r" "$java" -cp "$cp" standin.reader.UdpSide --ip "$reader_ip" --port "$port" >&3 2>&3 &
pids+=($!)

# Ready when the reader's TCP port and the UDP side's settings and CH9120 ports are bound.
ready() {
  [ -n "$(ip netns exec "$ns_r" ss -Hltn "sport = :$port")" ] &&
  [ -n "$(ip netns exec "$ns_r" ss -Hlun "sport = :9092")" ] &&
  [ -n "$(ip netns exec "$ns_r" ss -Hlun "sport = :50000")" ]
}
for _ in $(seq 1 100); do
  ready && break
  for pid in "${pids[@]}"; do
    kill -0 "$pid" 2>/dev/null || { echo "netns-run: stand-in exited early" >&2; exit 1; }
  done
  sleep 0.2
done
ready || { echo "netns-run: stand-in not ready" >&2; exit 1; }

# Started in the background (keeping stdin) so that INT/TERM reach the trap at once.
ip netns exec "$ns_p" env STANDIN_HOST="$reader_ip" STANDIN_PORT="$port" "$@" <&0 &
cmd=$!
pids+=("$cmd")
set +e
wait "$cmd"
rc=$?
set -e
exit "$rc"
