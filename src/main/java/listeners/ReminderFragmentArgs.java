package listeners;

/** The arguments of the reminder editor (recipeID); CreateEditReminderFragment reads them itself. */
public final class ReminderFragmentArgs {
}
