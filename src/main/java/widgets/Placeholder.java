package widgets;

/**
 * This class holds no state or behaviour.
 */
class Placeholder {
}
