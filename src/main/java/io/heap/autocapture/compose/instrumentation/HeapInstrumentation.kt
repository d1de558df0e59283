/*
 * Hooks Compose's restart-group, defaults-group, skip and composer-registration calls, and wraps
 * the click, toggle and value-change callbacks of instrumented modifiers. Each Composition is
 * mapped to its own list of processors, one made from each factory. Every hook first calls the
 * real Composer method, or does so last where the group must still be open, and reads the current
 * recompose scope and that composition's processors on the calling thread. It then posts the
 * processor calls and a trace line to a background executor. A start-restart-group or
 * composer-registration hook must run for a composition before any other hook uses its processors;
 * otherwise the lookup throws and the SDK bails.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import io.heap.autocapture.compose.tree.processing.CompositionProcessableGroupCallProcessor
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType
import io.heap.core.common.bail.Bailer
import io.heap.core.common.util.JobRunnerService
import io.heap.core.logs.HeapLogger
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

/**
 * A class to instrument the Compose library and to listen to Compose events.
 *
 * Every hook is guarded: once [Bailer] has bailed it does nothing, and any failure inside a hook
 * makes the SDK bail instead of breaking the host composition.
 */
object HeapInstrumentation {
  /**
   * Factories copied into every new composition's processor list, in list order. Changes go
   * through `mapLock`, the same lock used when the list is read, so a composition never sees a
   * half-added set. With the single default factory plus two added by
   * `addProcessorFactoriesForTests`, each composition created afterwards gets three processors.
   */
  internal val processorFactories =
    mutableListOf<ProcessableGroupCallProcessor.Factory>(
      CompositionProcessableGroupCallProcessor.Factory()
    )

  /**
   * Executor service used to post tasks to the JobRunner thread, so they don't block the UI thread.
   */
  private val executor = JobRunnerService()

  /**
   * Single monitor guarding both `compositionToProcessorsMap` and `processorFactories`, because
   * hooks can run on any thread that composes.
   */
  private val mapLock = Object()

  // Maps each Composition to its associated ProcessableGroupCallProcessors.
  // All accesses to `compositionToProcessorsMap` are guarded by `mapLock`.
  private val compositionToProcessorsMap =
    WeakHashMap<Composition, List<ProcessableGroupCallProcessor>>()

  // This gate is used for String calls.
  private val stringTextChangeEventGate = StringTextChangeEventGate()

  // This gate is used for TextFieldValue calls; it is built on top of stringTextChangeEventGate.
  private val textFieldValueTextChangeEventGate =
    TextFieldValueTextChangeEventGate(stringTextChangeEventGate)

  /**
   * Get when not expected to return null
   */
  private fun getProcessorsForComposition(
    composition: Composition
  ): List<ProcessableGroupCallProcessor> {
    // A missing entry throws instead of returning null; callers run this inside their guarded
    // block, so the exception reaches `Bailer.bail` and the host composition continues.
    synchronized(mapLock) {
      return (compositionToProcessorsMap[composition]
        ?: throw IllegalStateException(
          "Missing restart group processor for composition: ${composition.hashCode()}"
        ))
    }
  }

  /**
   * Returns the existing processors for the composition, or builds one processor from each factory
   * and stores the list, so later calls for the same composition get the same instances.
   */
  private fun getOrCreateProcessorsForComposition(
    composition: Composition
  ): List<ProcessableGroupCallProcessor> {
    synchronized(mapLock) {
      // The nested `getProcessorsForComposition` takes `mapLock` again, which is allowed because
      // JVM monitors are reentrant; the entry was just found, so it cannot throw here.
      if (compositionToProcessorsMap.containsKey(composition)) {
        return getProcessorsForComposition(composition)
      } else {
        // Because the `WeakHashMap` holds keys weakly, an entry goes away once its Composition is
        // no longer strongly reachable, and the processors built here go with it.
        return processorFactories
          .map { it.create() }
          .also { compositionToProcessorsMap[composition] = it }
      }
    }
  }

  /**
   * Adds processor factories; to be used ONLY by tests. Processors already created for existing
   * compositions are not affected.
   */
  @JvmStatic
  fun addProcessorFactoriesForTests(vararg factories: ProcessableGroupCallProcessor.Factory) {
    // Only compositions whose processors are created after this call pick up the new factories,
    // because each composition's list is built once and then reused.
    synchronized(mapLock) { processorFactories.addAll(factories) }
  }

  /**
   * Registers a fault injector; to be used ONLY by tests.
   */
  @JvmStatic
  fun addInjectorForTests(faultInjector: FaultInjector) {
    // The injector is a single shared slot; registering another one replaces the previous one, and
    // every `inject` call in this object reads this slot each time.
    FaultInjector.registeredInjector = faultInjector
  }

  /**
   * Get the current RecomposeScope from this composer. Throws an exception if the scope is null.
   */
  private fun Composer.recomposeScopeOrThrow(): RecomposeScope {
    // A null scope becomes an exception so the surrounding hook bails instead of handing null to
    // processors that key their state on the scope.
    return recomposeScope
      ?: throw IllegalStateException(
        "Missing current recompose scope for composer: ${hashCode()}."
      )
  }

  /**
   * Stands in for `Composer.startRestartGroup`: the real call runs first and the same composer is
   * returned through `also`, so the group is open and the caller's code flow is unchanged even
   * when tracking fails.
   */
  @JvmStatic
  fun instrumentStartRestartGroup(
    composer: Composer,
    key: Int,
    className: String,
    methodName: String
  ): Composer =
    composer.startRestartGroup(key).also {
      // Only the tracking is inside the try; the real `startRestartGroup` has already run, so a
      // bail here never leaves the group unstarted.
      try {
        if (!Bailer.hasBailed()) {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_START_RESTART_GROUP_GENERAL_FAULT
          )
          // The scope is read now, on the composing thread, because the composer's current scope
          // changes as soon as this call returns.
          val scope = it.recomposeScopeOrThrow()
          // Get-or-create is used because a restart group can be the first event seen for a
          // composition, and it must exist before defaults, skip, end or remember hooks can look
          // it up.
          val processors = getOrCreateProcessorsForComposition(it.composition)
          // Processor work and tracing run on the job-runner thread; only the scope, processors
          // and plain arguments are captured, never the composer.
          executor.execute {
            FaultInjector.registeredInjector?.inject(
              FaultInjector.Type.COMPOSE_START_RESTART_GROUP_GENERAL_JOB_RUNNER_FAULT
            )
            HeapLogger.trace(
              "(HeapInstrumentation) startRestartGroup called with key: $key. class = " +
                "$className. method = $methodName. recompose scope = ${scope.hashCode()}."
            )
            // Processors receive events in the order they are posted to the executor, so start and
            // end calls for nested groups arrive in the same nesting order as composition.
            processors.forEach {
              it.afterStartRestartGroup(scope, className, methodName, null, null, null, key)
            }
          }
        }
      } catch (death: ThreadDeath) {
        // `ThreadDeath` is rethrown so a thread being stopped is not turned into a bail.
        throw death
      } catch (e: Throwable) {
        // Any other failure, including the missing-scope and missing-processor exceptions above,
        // is absorbed here and the SDK bails.
        Bailer.bail(e)
      }
    }

  /**
   * Same flow as `instrumentStartRestartGroup`, but passes the composable's text in the text slot
   * of `afterStartRestartGroup`.
   */
  @JvmStatic
  fun instrumentStartRestartGroupWithTextString(
    composer: Composer,
    key: Int,
    className: String,
    methodName: String,
    text: String
  ): Composer =
    composer.startRestartGroup(key).also {
      try {
        if (!Bailer.hasBailed()) {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_START_RESTART_GROUP_TEXT_STRING_FAULT
          )
          val scope = it.recomposeScopeOrThrow()
          val processors = getOrCreateProcessorsForComposition(it.composition)
          executor.execute {
            FaultInjector.registeredInjector?.inject(
              FaultInjector.Type.COMPOSE_START_RESTART_GROUP_TEXT_STRING_JOB_RUNNER_FAULT
            )
            HeapLogger.trace(
              "(HeapInstrumentation) startRestartGroup called with key (text string): $key. class = " +
                "$className. method = $methodName. text = $text. recompose scope = " +
                "${scope.hashCode()}."
            )
            processors.forEach {
              // Arguments are positional: scope, class name, method name, text, content
              // description, redact flag, group key; the two unused slots are null.
              it.afterStartRestartGroup(scope, className, methodName, text, null, null, key)
            }
          }
        }
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
      }
    }

  /**
   * Same flow, but the styled text is reduced to its plain `text` before being logged and handed
   * to processors, so span styling never reaches them.
   */
  @JvmStatic
  fun instrumentStartRestartGroupWithTextAnnotatedString(
    composer: Composer,
    key: Int,
    className: String,
    methodName: String,
    text: AnnotatedString
  ): Composer =
    composer.startRestartGroup(key).also {
      try {
        if (!Bailer.hasBailed()) {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_START_RESTART_GROUP_TEXT_ANNOTATED_STRING_FAULT
          )
          val scope = it.recomposeScopeOrThrow()
          val processors = getOrCreateProcessorsForComposition(it.composition)
          executor.execute {
            FaultInjector.registeredInjector?.inject(
              FaultInjector.Type.COMPOSE_START_RESTART_GROUP_TEXT_ANNOTATED_STRING_JOB_RUNNER_FAULT
            )
            HeapLogger.trace(
              "(HeapInstrumentation) startRestartGroup called with key (text annotated string): $key. class = " +
                "$className. method = $methodName. text = ${text.text}. recompose scope = " +
                "${scope.hashCode()}."
            )
            processors.forEach {
              it.afterStartRestartGroup(scope, className, methodName, text.text, null, null, key)
            }
          }
        }
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
      }
    }

  /**
   * Same flow, filling only the content description slot; a null description is passed through
   * unchanged rather than rejected.
   */
  @JvmStatic
  fun instrumentStartRestartGroupWithContentDescription(
    composer: Composer,
    key: Int,
    className: String,
    methodName: String,
    contentDescription: String?
  ): Composer =
    composer.startRestartGroup(key).also {
      try {
        if (!Bailer.hasBailed()) {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_START_RESTART_GROUP_CONTENT_DESCRIPTION_FAULT
          )
          val scope = it.recomposeScopeOrThrow()
          val processors = getOrCreateProcessorsForComposition(it.composition)
          executor.execute {
            FaultInjector.registeredInjector?.inject(
              FaultInjector.Type.COMPOSE_START_RESTART_GROUP_CONTENT_DESCRIPTION_JOB_RUNNER_FAULT
            )
            HeapLogger.trace(
              "(HeapInstrumentation) startRestartGroup called with key (contentDescription): $key. class = " +
                "$className. method = $methodName contentDescription = $contentDescription. recompose scope = " +
                scope.hashCode() +
                "."
            )
            processors.forEach {
              // The text and redact slots stay null here, so processors can tell this event apart
              // from the text variants by which slot is set.
              it.afterStartRestartGroup(
                scope,
                className,
                methodName,
                null,
                contentDescription,
                null,
                key
              )
            }
          }
        }
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
      }
    }

  /**
   * Used for lambda-backed groups: no class or method name is known, so the lambda object itself
   * is handed to processors through the three-argument `afterStartRestartGroup`.
   */
  @JvmStatic
  fun instrumentStartRestartGroupWithLambdaObject(
    composer: Composer,
    key: Int,
    block: Any?
  ): Composer =
    composer.startRestartGroup(key).also {
      try {
        if (!Bailer.hasBailed()) {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_START_RESTART_GROUP_LAMBDA_FAULT
          )
          val scope = it.recomposeScopeOrThrow()
          val processors = getOrCreateProcessorsForComposition(it.composition)
          executor.execute {
            FaultInjector.registeredInjector?.inject(
              FaultInjector.Type.COMPOSE_START_RESTART_GROUP_LAMBDA_JOB_RUNNER_FAULT
            )
            HeapLogger.trace(
              "(HeapInstrumentation) startRestartGroup called with key (lambda): $key. " +
                "block = ${block?.javaClass?.name}. recompose scope = ${scope.hashCode()}."
            )
            processors.forEach {
              // The block itself is passed to processors, while the trace line only logs its class
              // name, or null when the block is null.
              it.afterStartRestartGroup(scope, block, key)
            }
          }
        }
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
      }
    }

  /**
   * Same flow, filling only the redact slot; the fault types are shared with the general start
   * hook.
   */
  @JvmStatic
  fun instrumentStartRestartGroupHeapRedact(
    composer: Composer,
    key: Int,
    className: String,
    methodName: String,
    redact: Boolean
  ): Composer =
    composer.startRestartGroup(key).also {
      try {
        if (!Bailer.hasBailed()) {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_START_RESTART_GROUP_GENERAL_FAULT
          )
          val scope = it.recomposeScopeOrThrow()
          val processors = getOrCreateProcessorsForComposition(it.composition)
          executor.execute {
            FaultInjector.registeredInjector?.inject(
              FaultInjector.Type.COMPOSE_START_RESTART_GROUP_GENERAL_JOB_RUNNER_FAULT
            )
            HeapLogger.trace(
              "(HeapInstrumentation) startRestartGroup called with key: $key. " +
                "class = $className. method = $methodName. redact = $redact. " +
                "recompose scope = ${scope.hashCode()}."
            )
            processors.forEach {
              // The redact flag is boxed into the nullable slot, so processors receive true or
              // false here, while the other start hooks pass null.
              it.afterStartRestartGroup(scope, className, methodName, null, null, redact, key)
            }
          }
        }
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
      }
    }

  /**
   * Runs the real `startDefaults` first, so processors hear of the defaults group only after it is
   * open.
   */
  @JvmStatic
  fun instrumentStartDefaults(
    composer: Composer,
    className: String,
    methodName: String
  ) {
    composer.startDefaults()
    try {
      if (!Bailer.hasBailed()) {
        FaultInjector.registeredInjector?.inject(
          FaultInjector.Type.COMPOSE_START_DEFAULTS_GROUP_FAULT
        )
        val scope = composer.recomposeScopeOrThrow()
        // Plain lookup: a defaults group always sits inside a restart group, whose start hook has
        // already created the processors.
        val processors = getProcessorsForComposition(composer.composition)
        executor.execute {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_START_DEFAULTS_GROUP_JOB_RUNNER_FAULT
          )
          HeapLogger.trace(
            "(HeapInstrumentation) startDefaults called. class = $className. method = $methodName. " +
              "recompose scope = ${scope.hashCode()}."
          )
          processors.forEach { it.afterStartDefaultsGroup() }
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
  }

  /**
   * Splits tracking around `skipToGroupEnd`: processors are told before the skip, while the
   * group's contents are still there, and again after it.
   */
  @JvmStatic
  fun instrumentSkipToGroupEnd(
    composer: Composer,
    className: String,
    methodName: String
  ) {
    // The two guarded blocks are independent; a failure in the first bails, and the second then
    // sees the bail and does nothing, but the real skip still runs between them.
    try {
      if (!Bailer.hasBailed()) {
        FaultInjector.registeredInjector?.inject(FaultInjector.Type.COMPOSE_BEFORE_SKIP_TO_GROUP_FAULT)
        val scope = composer.recomposeScopeOrThrow()
        val processors = getProcessorsForComposition(composer.composition)
        executor.execute {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_BEFORE_SKIP_TO_GROUP_JOB_RUNNER_FAULT
          )
          HeapLogger.trace(
            "(HeapInstrumentation) skipToGroupEnd started. class = $className. method = " +
              "$methodName. recompose scope = ${scope.hashCode()}."
          )
          processors.forEach { it.beforeSkipToGroupEnd(scope) }
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
    // The real skip runs outside both try blocks, so it happens whether or not tracking succeeded.
    composer.skipToGroupEnd()
    try {
      if (!Bailer.hasBailed()) {
        FaultInjector.registeredInjector?.inject(FaultInjector.Type.COMPOSE_AFTER_SKIP_TO_GROUP_FAULT)
        // Scope and processors are read again after the skip, in case the skip changes what the
        // composer reports.
        val scope = composer.recomposeScopeOrThrow()
        val processors = getProcessorsForComposition(composer.composition)
        executor.execute {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_AFTER_SKIP_TO_GROUP_JOB_RUNNER_FAULT
          )
          processors.forEach { it.afterSkipToGroupEnd(scope) }
          HeapLogger.trace(
            "(HeapInstrumentation) skipToGroupEnd ended. class = $className. method = " +
              "$methodName. recompose scope = ${scope.hashCode()}."
          )
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
  }

  /**
   * Tracking runs before `endDefaults`, while the defaults group is still the open one, so the
   * scope read here matches the one seen at `instrumentStartDefaults`.
   */
  @JvmStatic
  fun instrumentEndDefaults(
    composer: Composer,
    className: String,
    methodName: String
  ) {
    try {
      if (!Bailer.hasBailed()) {
        FaultInjector.registeredInjector?.inject(
          FaultInjector.Type.COMPOSE_END_DEFAULTS_GROUP_FAULT
        )
        val scope = composer.recomposeScopeOrThrow()
        val processors = getProcessorsForComposition(composer.composition)
        executor.execute {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_END_DEFAULTS_GROUP_JOB_RUNNER_FAULT
          )
          HeapLogger.trace(
            "(HeapInstrumentation) endDefaults called. class = $className. method = " +
              "$methodName. recompose scope = ${scope.hashCode()}."
          )
          processors.forEach { it.beforeEndDefaultsGroup() }
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
    // The real end call comes last, so a failed or skipped notification never leaves the defaults
    // group open.
    composer.endDefaults()
  }

  /**
   * Processors are told before `endRestartGroup`, because the current recompose scope belongs to
   * this group only until it is closed.
   */
  @JvmStatic
  fun instrumentEndRestartGroup(
    composer: Composer,
    className: String,
    methodName: String
  ): ScopeUpdateScope? {
    try {
      if (!Bailer.hasBailed()) {
        FaultInjector.registeredInjector?.inject(
          FaultInjector.Type.COMPOSE_END_RESTART_GROUP_GENERAL_FAULT
        )
        val scope = composer.recomposeScopeOrThrow()
        val processors = getProcessorsForComposition(composer.composition)
        executor.execute {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_END_RESTART_GROUP_GENERAL_JOB_RUNNER_FAULT
          )
          HeapLogger.trace(
            "(HeapInstrumentation) endRestartGroup called. class = $className. method = " +
              "$methodName. recompose scope = ${scope.hashCode()}."
          )
          processors.forEach { it.beforeEndRestartGroup(scope) }
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
    // Returns the composer's own result unchanged; callers need it to register their recompose
    // lambda, and it may be null.
    return composer.endRestartGroup()
  }

  /**
   * Counterpart of `instrumentStartRestartGroupWithLambdaObject`; the block is used only in the
   * trace line, and processors get the same `beforeEndRestartGroup` call as for other groups.
   */
  @JvmStatic
  fun instrumentEndRestartGroupWithLambdaObject(
    composer: Composer,
    block: Any?
  ): ScopeUpdateScope? {
    try {
      if (!Bailer.hasBailed()) {
        FaultInjector.registeredInjector?.inject(
          FaultInjector.Type.COMPOSE_END_RESTART_GROUP_LAMBDA_FAULT
        )
        val scope = composer.recomposeScopeOrThrow()
        val processors = getProcessorsForComposition(composer.composition)
        executor.execute {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_END_RESTART_GROUP_LAMBDA_JOB_RUNNER_FAULT
          )
          HeapLogger.trace(
            "(HeapInstrumentation) endRestartGroup called (lambda): block = ${block?.javaClass?.name}. recompose scope = " +
              "${scope.hashCode()}."
          )
          processors.forEach { it.beforeEndRestartGroup(scope) }
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
    return composer.endRestartGroup()
  }

  /**
   * Replaces `rememberCompositionContext` in instrumented code and returns its context unchanged,
   * telling processors which recompose scope created it.
   */
  @Composable
  @JvmStatic
  fun instrumentRememberCompositionContext(): CompositionContext {
    // The composer is read before `rememberCompositionContext` runs, so the scope read below is
    // that of the composable that made the call.
    val composer = currentComposer
    // The real context is returned even when tracking fails, because `also` yields it whatever
    // happens inside the block.
    return rememberCompositionContext().also { context ->
      try {
        if (!Bailer.hasBailed()) {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_REMEMBER_COMPOSITION_CONTEXT_FAULT
          )
          val scope = composer.recomposeScopeOrThrow()
          // Plain lookup, since this runs inside a composable whose restart group has already
          // created the processors.
          val processors = getProcessorsForComposition(composer.composition)
          executor.execute {
            FaultInjector.registeredInjector?.inject(
              FaultInjector.Type.COMPOSE_REMEMBER_COMPOSITION_CONTEXT_JOB_RUNNER_FAULT
            )
            HeapLogger.trace(
              "(HeapInstrumentation) instrumentRememberCompositionContext called. recompose scope = " +
                "${scope.hashCode()}. composition context = ${context.hashCode()}."
            )
            processors.forEach { proc ->
              proc.associateCompositionContextWithComposition(context, scope)
            }
          }
        }
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
      }
    }
  }

  /**
   * Called when a composer registers with a parent composition context; it lets this composition's
   * processors link it to that parent.
   */
  @JvmStatic
  fun interceptRegisterComposer(compositionContext: CompositionContext, composer: Composer) {
    try {
      if (!Bailer.hasBailed()) {
        FaultInjector.registeredInjector?.inject(FaultInjector.Type.COMPOSE_REGISTER_COMPOSER_FAULT)
        // Get-or-create, because a child composition can register before any of its restart groups
        // has started.
        val processors = getOrCreateProcessorsForComposition(composer.composition)
        executor.execute {
          FaultInjector.registeredInjector?.inject(
            FaultInjector.Type.COMPOSE_REGISTER_COMPOSER_JOB_RUNNER_FAULT
          )
          HeapLogger.trace(
            "(HeapInstrumentation) interceptRegisterComposer called. " +
              "composition context = ${compositionContext.hashCode()}."
          )
          processors.forEach { it.associateChildCompositionWithParent(compositionContext) }
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
  }

  /**
   * Mirror of `interceptRegisterComposer`; it requires processors to exist already and, unlike the
   * other hooks, injects no faults.
   */
  @JvmStatic
  fun interceptUnregisterComposer(compositionContext: CompositionContext, composer: Composer) {
    try {
      if (!Bailer.hasBailed()) {
        // Throws, and so bails, if this composition was never registered or started a group, or if
        // its map entry has already been dropped.
        val processors = getProcessorsForComposition(composer.composition)
        executor.execute {
          HeapLogger.trace(
            "(HeapInstrumentation) interceptUnregisterComposer called. " +
              "composition context = ${compositionContext.hashCode()}."
          )
          processors.forEach { it.unassociateChildCompositionWithParent() }
        }
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
    }
  }

  //  ---- modifier.clickable overloads ----

  internal fun Modifier.instrumentModifierClickableInternal(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
  ): Modifier {
    // After a bail the modifier is the plain `clickable`, chained onto the receiver with `then`,
    // so the element keeps its behavior with no tracking.
    if (Bailer.hasBailed()) {
      return this.then(
        Modifier.clickable(
          enabled = enabled,
          onClickLabel = onClickLabel,
          role = role,
          onClick = onClick
        )
      )
    }
    // The try only covers building the modifier; the `composed` factory runs later, when the
    // modifier is materialized, and relies on `wrapOnClick` guarding itself.
    return try {
      FaultInjector.registeredInjector?.inject(
        FaultInjector.Type.MODIFIER_INSTRUMENT_CLICKABLE_XHW0XAI_FAULT
      )
      // `composed` is called on the receiver and chains onto it; it defers building until
      // composition so `currentComposer` is the composer of the element using this modifier, not
      // of the caller.
      composed {
        Modifier.clickable(
          enabled = enabled,
          onClickLabel = onClickLabel,
          role = role,
          onClick = wrapOnClick(currentComposer, true, InteractionType.TOUCH, false, onClick)
        )
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
      // On failure the plain `clickable` is returned, so a click handler is still attached even
      // though tracking is lost.
      this.then(
        Modifier.clickable(
          enabled = enabled,
          onClickLabel = onClickLabel,
          role = role,
          onClick = onClick
        )
      )
    }
  }

  /**
   * Same as the overload above, but forwards the caller's interaction source and indication to
   * `clickable` on every path.
   */
  internal fun Modifier.instrumentModifierClickableInternal(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
  ): Modifier {
    if (Bailer.hasBailed()) {
      return this.then(
        Modifier.clickable(
          interactionSource = interactionSource,
          indication = indication,
          enabled = enabled,
          onClickLabel = onClickLabel,
          role = role,
          onClick = onClick
        )
      )
    }
    return try {
      FaultInjector.registeredInjector?.inject(
        FaultInjector.Type.MODIFIER_INSTRUMENT_CLICKABLE_O2VRCR0_FAULT
      )
      composed {
        Modifier.clickable(
          interactionSource = interactionSource,
          indication = indication,
          enabled = enabled,
          onClickLabel = onClickLabel,
          role = role,
          onClick = wrapOnClick(currentComposer, true, InteractionType.TOUCH, false, onClick)
        )
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
      this.then(
        Modifier.clickable(
          interactionSource = interactionSource,
          indication = indication,
          enabled = enabled,
          onClickLabel = onClickLabel,
          role = role,
          onClick = onClick
        )
      )
    }
  }

  //  ---- modifier.toggleable overloads ----

  internal fun Modifier.instrumentModifierToggleableInternal(
    value: Boolean,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit
  ): Modifier {
    // Toggle counterpart of the clickable overloads: bailed, failing and normal paths all attach a
    // `toggleable` with the same value, enabled state and role.
    if (Bailer.hasBailed()) {
      return this.then(
        Modifier.toggleable(
          value = value,
          enabled = enabled,
          role = role,
          onValueChange = onValueChange
        )
      )
    }
    return try {
      FaultInjector.registeredInjector?.inject(
        FaultInjector.Type.MODIFIER_INSTRUMENT_TOGGLEABLE_XHW0XAI_FAULT
      )
      // Composition-time wrapping again, with `wrapOnValueChangeBoolean` reporting the change as a
      // change interaction instead of a touch.
      composed {
        Modifier.toggleable(
          value = value,
          enabled = enabled,
          role = role,
          onValueChange =
            wrapOnValueChangeBoolean(currentComposer, true, InteractionType.CHANGE, false, onValueChange)
        )
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
      this.then(
        Modifier.toggleable(
          value = value,
          enabled = enabled,
          role = role,
          onValueChange = onValueChange
        )
      )
    }
  }

  /**
   * Same as the toggleable overload above, forwarding the interaction source and indication on
   * every path.
   */
  internal fun Modifier.instrumentModifierToggleableInternal(
    value: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit
  ): Modifier {
    if (Bailer.hasBailed()) {
      return this.then(
        Modifier.toggleable(
          value = value,
          interactionSource = interactionSource,
          indication = indication,
          enabled = enabled,
          role = role,
          onValueChange = onValueChange
        )
      )
    }
    return try {
      FaultInjector.registeredInjector?.inject(
        FaultInjector.Type.MODIFIER_INSTRUMENT_TOGGLEABLE_O2VRCR0_FAULT
      )
      composed {
        Modifier.toggleable(
          value = value,
          interactionSource = interactionSource,
          indication = indication,
          enabled = enabled,
          role = role,
          onValueChange =
            wrapOnValueChangeBoolean(currentComposer, true, InteractionType.CHANGE, false, onValueChange)
        )
      }
    } catch (death: ThreadDeath) {
      throw death
    } catch (e: Throwable) {
      Bailer.bail(e)
      this.then(
        Modifier.toggleable(
          value = value,
          interactionSource = interactionSource,
          indication = indication,
          enabled = enabled,
          role = role,
          onValueChange = onValueChange
        )
      )
    }
  }

  // ---- core callback wrappers ----

  internal fun wrapOnClick(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    ignore: Boolean,
    onClick: () -> Unit
  ): () -> Unit =
    if (Bailer.hasBailed() || ignore) {
      // When bailed or told to ignore, the caller's own lambda is returned as is, with no wrapper
      // around it.
      onClick
    } else {
      try {
        // If wrapping throws, for example because there is no recompose scope, the original lambda
        // is returned after bailing.
        unsafeWrapOnClick(composer, isModifierListener, interactionType, onClick)
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
        onClick
      }
    }

  /**
   * `onClick` is `noinline` because it is stored inside the returned lambda instead of being
   * called in place.
   */
  private inline fun unsafeWrapOnClick(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    noinline onClick: () -> Unit
  ): () -> Unit {
    // Composition and scope are captured now, at wrap time, because the click fires later when the
    // composer no longer points at this element.
    FaultInjector.registeredInjector?.inject(FaultInjector.Type.ON_CLICK_LISTENER_WRAPPER_FAULT)
    val composition = composer.composition
    val scope = composer.recomposeScopeOrThrow()
    // The caller's handler runs first; if it throws, the exception propagates and nothing is
    // posted, and tracing never delays or reorders the user's action.
    return {
      onClick()
      executor.execute {
        HeapLogger.trace(
          "(HeapInstrumentation) onClick called. composition = ${composition.hashCode()}. " +
            "recompose scope = ${scope.hashCode()}. modifier listener = $isModifierListener. " +
            "interaction type = $interactionType."
        )
      }
    }
  }

  /**
   * Same rules as `wrapOnClick` for (Boolean) callbacks: unchanged lambda when bailed or ignored,
   * or after a bail on failure.
   */
  internal fun wrapOnCheckedChange(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    ignore: Boolean,
    onCheckedChange: (Boolean) -> Unit
  ): (Boolean) -> Unit =
    if (Bailer.hasBailed() || ignore) {
      onCheckedChange
    } else {
      try {
        unsafeWrapOnCheckedChange(composer, isModifierListener, interactionType, onCheckedChange)
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
        onCheckedChange
      }
    }

  private inline fun unsafeWrapOnCheckedChange(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    noinline onCheckedChange: (Boolean) -> Unit
  ): (Boolean) -> Unit {
    FaultInjector.registeredInjector?.inject(
      FaultInjector.Type.ON_CHECKED_CHANGE_LISTENER_WRAPPER_FAULT
    )
    val composition = composer.composition
    val scope = composer.recomposeScopeOrThrow()
    // The new checked value goes to the caller's handler first and is then included in the posted
    // trace line.
    return { checked: Boolean ->
      onCheckedChange(checked)
      executor.execute {
        HeapLogger.trace(
          "(HeapInstrumentation) onCheckedChange called. checked = $checked. " +
            "composition = ${composition.hashCode()}. recompose scope = ${scope.hashCode()}. " +
            "modifier listener = $isModifierListener. interaction type = $interactionType."
        )
      }
    }
  }

  /**
   * Used by the toggleable modifiers; unlike the string and text-field variants it passes no
   * text-change gate, so the gate in the trace is null.
   */
  private fun wrapOnValueChangeBoolean(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    ignore: Boolean,
    onValueChange: (Boolean) -> Unit
  ): (Boolean) -> Unit =
    if (Bailer.hasBailed() || ignore) {
      onValueChange
    } else {
      try {
        FaultInjector.registeredInjector?.inject(
          FaultInjector.Type.ON_VALUE_CHANGE_BOOLEAN_LISTENER_WRAPPER_FAULT
        )
        // T is inferred as Boolean, so the trace names the value type "Boolean".
        unsafeWrapOnValueChange(
          composer,
          isModifierListener,
          interactionType,
          onValueChange
        )
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
        onValueChange
      }
    }

  /**
   * String value-change wrapper; it passes the shared string gate, the same instance for every
   * composition and field.
   */
  internal fun wrapOnValueChangeString(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    ignore: Boolean,
    onValueChange: (String) -> Unit
  ): (String) -> Unit =
    if (Bailer.hasBailed() || ignore) {
      onValueChange
    } else {
      try {
        FaultInjector.registeredInjector?.inject(
          FaultInjector.Type.ON_VALUE_CHANGE_STRING_LISTENER_WRAPPER_FAULT
        )
        // Here T is String, so the trace reports "String".
        unsafeWrapOnValueChange(
          composer,
          isModifierListener,
          interactionType,
          onValueChange,
          stringTextChangeEventGate
        )
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
        onValueChange
      }
    }

  /**
   * TextFieldValue wrapper; before wrapping, it records the field's starting text against the
   * current recompose scope in the shared text-field gate.
   */
  internal fun wrapOnValueChangeTextFieldValue(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    ignore: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    initialText: String
  ): (TextFieldValue) -> Unit =
    if (Bailer.hasBailed() || ignore) {
      onValueChange
    } else {
      try {
        FaultInjector.registeredInjector?.inject(
          FaultInjector.Type.ON_VALUE_CHANGE_TEXT_FIELD_VALUE_LISTENER_WRAPPER_FAULT
        )
        // Records the text the TextField holds when it first shows on screen.
        textFieldValueTextChangeEventGate.registerInitialTextFieldValueString(
          composer.recomposeScopeOrThrow(),
          initialText
        )
        // If registering the initial text throws, no wrapper is built and the catch below returns
        // the original callback.
        unsafeWrapOnValueChange(
          composer,
          isModifierListener,
          interactionType,
          onValueChange,
          textFieldValueTextChangeEventGate
        )
      } catch (death: ThreadDeath) {
        throw death
      } catch (e: Throwable) {
        Bailer.bail(e)
        onValueChange
      }
    }

  /**
   * T is reified so the trace can name the value type; composition and scope are captured at wrap
   * time, as in the click wrapper.
   */
  private inline fun <reified T : Any> unsafeWrapOnValueChange(
    composer: Composer,
    isModifierListener: Boolean,
    interactionType: InteractionType,
    noinline onValueChange: (T) -> Unit,
    textChangeEventGate: TextChangeEventGate<T>? = null,
  ): (T) -> Unit {
    val composition = composer.composition
    val scope = composer.recomposeScopeOrThrow()
    // Each call runs the caller's callback with the new value and then posts a trace line; the
    // value is not changed or filtered on the way through.
    return { value: T ->
      onValueChange(value)
      executor.execute {
        HeapLogger.trace(
          "(HeapInstrumentation) onValueChange called (${T::class.java.simpleName}). " +
            "gate = ${textChangeEventGate?.hashCode()}. composition = ${composition.hashCode()}. " +
            "recompose scope = ${scope.hashCode()}. modifier listener = $isModifierListener. " +
            "interaction type = $interactionType."
        )
      }
    }
  }
}
