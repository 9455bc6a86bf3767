package disk.micro.ui.entity;

/**
 * One client in the agent's client list.
 */
public class MyAgent {
}
