/*
 * Models a TestReport resource as a tree of immutable data classes. The nested parts
 * (participants, setup, tests, teardown and their actions) each pair with an open, mutable
 * Builder, and four code enums sit alongside them. Editing follows one path: toBuilder turns an
 * instance and its children into builders, callers change builder properties, and build walks the
 * builder tree back into new immutable objects. Each list is rebuilt with map on the way in and on
 * the way out, so a builder never holds the list object of the instance it came from. Elements
 * with no default become Builder constructor parameters, and serialization goes through the
 * serializer classes named in each @Serializable annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.TestReportParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSetupActionAssertSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSetupActionOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSetupActionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSetupSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportTeardownActionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportTeardownSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportTestActionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportTestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Describes the results of a TestScript execution. */
@SerialName("TestReport")
@Serializable(with = TestReportSerializer::class)
data class TestReport(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: Identifier? = null,
  val name: String? = null,
  val status: Enumeration<TestReport.TestReportStatus>,
  val testScript: Reference,
  val result: Enumeration<TestReport.TestReportResult>,
  val score: Decimal? = null,
  val tester: String? = null,
  val issued: DateTime? = null,
  val participant: List<TestReport.Participant> = emptyList(),
  val setup: TestReport.Setup? = null,
  val test: List<TestReport.Test> = emptyList(),
  val teardown: TestReport.Teardown? = null,
) : DomainResource() {
  /**
   * Creates the builder from the three values that have no default. testScript is turned into its
   * builder, while status and result are passed in as the same Enumeration objects. Then every
   * remaining field is copied across. Nullable children use ?. so an absent element stays null
   * instead of becoming an empty builder. Calling toBuilder().build() gives a report equal under
   * data class equality, as long as each nested toBuilder and build pair keeps its values.
   */
  override fun toBuilder(): Builder = Builder(status, testScript.toBuilder(), result).also { b ->
    b.id = id
    // meta, implicitRules, language and text are single optional children, each converted only
    // when present.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained Resource becomes its own Resource.Builder. The mapped result is copied into a
    // MutableList, so the builder can add or remove entries without touching this instance's list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier?.toBuilder()
    // name and tester use this package's String type, not kotlin.String. A class in the same
    // package outranks Kotlin's default imports, so String here has toBuilder, and id has to be
    // written as kotlin.String explicitly.
    b.name = name?.toBuilder()
    b.score = score?.toBuilder()
    b.tester = tester?.toBuilder()
    b.issued = issued?.toBuilder()
    b.participant = participant.map { it.toBuilder() }.toMutableList()
    b.setup = setup?.toBuilder()
    b.test = test.map { it.toBuilder() }.toMutableList()
    b.teardown = teardown?.toBuilder()
  }

  /**
   * Mutable counterpart of TestReport. status, testScript and result have no defaults in the data
   * class, so they are required constructor properties here. Every other property starts as null
   * or as an empty list. All properties are open, so subclasses may override them.
   */
  open class Builder(
    open var status: Enumeration<TestReport.TestReportStatus>,
    open var testScript: Reference.Builder,
    open var result: Enumeration<TestReport.TestReportResult>,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String with no builder, so toBuilder and build copy the same string
     * reference.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * List properties start as empty mutable lists. build maps them to empty lists, which matches
     * the data class defaults.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: Identifier.Builder? = null
    /**
     * This is String.Builder from this package's String type; build turns it back into that type,
     * not into kotlin.String.
     */
    open var name: String.Builder? = null
    open var score: Decimal.Builder? = null
    open var tester: String.Builder? = null
    open var issued: DateTime.Builder? = null
    open var participant: MutableList<TestReport.Participant.Builder> = mutableListOf()
    open var setup: TestReport.Setup.Builder? = null
    open var test: MutableList<TestReport.Test.Builder> = mutableListOf()
    open var teardown: TestReport.Teardown.Builder? = null

    /**
     * Builds each child builder in turn and passes the results by name; status and result go
     * through unchanged. Each call makes a new report with new lists. Adding or removing entries
     * in the builder's lists afterwards does not change a report that was already built.
     */
    override fun build(): TestReport = TestReport(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier?.build(),
      name = name?.build(),
      status = status,
      testScript = testScript.build(),
      result = result,
      score = score?.build(),
      tester = tester?.build(),
      issued = issued?.build(),
      participant = participant.map { it.build() },
      setup = setup?.build(),
      test = test.map { it.build() },
      teardown = teardown?.build(),
    )
  }

  /**
   * One participant in the test run. type and uri have no defaults, so they become the Builder's
   * constructor arguments; display is optional.
   */
  @Serializable(with = TestReportParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<TestReport.TestReportParticipantType>,
    val uri: Uri,
    val display: String? = null,
  ) : BackboneElement() {
    /**
     * Turns uri into its builder but passes type on as the same Enumeration. The extension lists
     * become new mutable lists of Extension builders.
     */
    open fun toBuilder(): Builder = Builder(type, uri.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.display = display?.toBuilder()
    }

    /**
     * type and uri are open vars, so a caller can replace either before calling build.
     */
    open class Builder(
      open var type: Enumeration<TestReport.TestReportParticipantType>,
      open var uri: Uri.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var display: String.Builder? = null

      /**
       * Builds uri and the optional display; a null display builder gives a null display.
       */
      open fun build(): TestReport.Participant = TestReport.Participant(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        uri = uri.build(),
        display = display?.build(),
      )
    }
  }

  /**
   * Setup holds an ordered list of actions plus the common id and extension lists. Every field has
   * a default, so its Builder takes no arguments.
   */
  @Serializable(with = TestReportSetupSerializer::class)
  data class Setup(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestReport.Setup.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each action becomes its own Setup.Action.Builder, and the list keeps its order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    /**
     * A new Setup.Builder builds to a Setup with no actions: the list is empty, not null.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var action: MutableList<TestReport.Setup.Action.Builder> = mutableListOf()

      /**
       * action is mapped back element by element, so the built list has the same order as the
       * builder list.
       */
      open fun build(): TestReport.Setup = TestReport.Setup(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        action = action.map { it.build() },
      )
    }

    /**
     * One setup step, with an optional operation and an optional assert. Both default to null, and
     * build accepts a step with either one, both or neither.
     */
    @Serializable(with = TestReportSetupActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestReport.Setup.Action.Operation? = null,
      val assert: TestReport.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * operation and assert are turned into builders only when present, and stay null otherwise.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.operation = operation?.toBuilder()
        b.assert = assert?.toBuilder()
      }

      /**
       * Both child builders start as null; set one before build to record that step's outcome.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var operation: TestReport.Setup.Action.Operation.Builder? = null
        open var assert: TestReport.Setup.Action.Assert.Builder? = null

        /**
         * Builds whichever of operation and assert are set. TestReport.Test.Action reuses these
         * same Operation and Assert classes.
         */
        open fun build(): TestReport.Setup.Action = TestReport.Setup.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          operation = operation?.build(),
          assert = assert?.build(),
        )
      }

      /**
       * Outcome of one assertion. result is a required action-result code, message is Markdown,
       * and detail is this package's String.
       */
      @Serializable(with = TestReportSetupActionAssertSerializer::class)
      data class Assert(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val result: Enumeration<TestReport.TestReportActionResult>,
        val message: Markdown? = null,
        val detail: String? = null,
      ) : BackboneElement() {
        /**
         * result is the only value the Builder needs up front, and it is passed on as the same
         * Enumeration.
         */
        open fun toBuilder(): Builder = Builder(result).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.message = message?.toBuilder()
          b.detail = detail?.toBuilder()
        }

        /**
         * Takes only result; message and detail start as null.
         */
        open class Builder(
          open var result: Enumeration<TestReport.TestReportActionResult>,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var message: Markdown.Builder? = null
          open var detail: String.Builder? = null

          /**
           * Rebuilds the assertion. A message or detail whose builder is null comes out as null.
           */
          open fun build(): TestReport.Setup.Action.Assert = TestReport.Setup.Action.Assert(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            result = result,
            message = message?.build(),
            detail = detail?.build(),
          )
        }
      }

      /**
       * Outcome of one operation, shaped like Assert except that detail is a Uri instead of a
       * String. Setup, test and teardown steps in this report all refer to this one class.
       */
      @Serializable(with = TestReportSetupActionOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val result: Enumeration<TestReport.TestReportActionResult>,
        val message: Markdown? = null,
        val detail: Uri? = null,
      ) : BackboneElement() {
        /**
         * Same conversion as Assert.toBuilder: result is passed through, and message and detail
         * are converted only when present.
         */
        open fun toBuilder(): Builder = Builder(result).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.message = message?.toBuilder()
          b.detail = detail?.toBuilder()
        }

        /**
         * Like Assert.Builder, this needs only result; detail here is a Uri.Builder.
         */
        open class Builder(
          open var result: Enumeration<TestReport.TestReportActionResult>,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var message: Markdown.Builder? = null
          open var detail: Uri.Builder? = null

          /**
           * detail is built through Uri.Builder, so it comes out as a Uri.
           */
          open fun build(): TestReport.Setup.Action.Operation = TestReport.Setup.Action.Operation(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            result = result,
            message = message?.build(),
            detail = detail?.build(),
          )
        }
      }
    }
  }

  /**
   * Teardown mirrors Setup, but its list holds Teardown.Action, where operation is required.
   */
  @Serializable(with = TestReportTeardownSerializer::class)
  data class Teardown(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestReport.Teardown.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each teardown step becomes its own builder, in the same order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Takes no arguments, since every Teardown field has a default.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var action: MutableList<TestReport.Teardown.Action.Builder> = mutableListOf()

      /**
       * Maps each step builder back into a new list of Teardown.Action.
       */
      open fun build(): TestReport.Teardown = TestReport.Teardown(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        action = action.map { it.build() },
      )
    }

    /**
     * A teardown step has to carry an operation and has no assert. operation has no default, so it
     * is the Builder's constructor argument.
     */
    @Serializable(with = TestReportTeardownActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestReport.Setup.Action.Operation,
    ) : BackboneElement() {
      /**
       * The operation is turned into its builder first, because the Builder cannot be created
       * without it.
       */
      open fun toBuilder(): Builder = Builder(operation.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * operation is non-null, so this builder can never be built without one.
       */
      open class Builder(
        open var operation: TestReport.Setup.Action.Operation.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * operation.build() runs every time, because the property cannot be null.
         */
        open fun build(): TestReport.Teardown.Action = TestReport.Teardown.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          operation = operation.build(),
        )
      }
    }
  }

  /**
   * One test inside the report, with an optional name and description and an ordered list of
   * actions.
   */
  @Serializable(with = TestReportTestSerializer::class)
  data class Test(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val description: String? = null,
    val action: List<TestReport.Test.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * name and description are converted only when present, and actions keep their order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.description = description?.toBuilder()
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Takes no arguments; every property starts as null or as an empty list.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null
      open var description: String.Builder? = null
      open var action: MutableList<TestReport.Test.Action.Builder> = mutableListOf()

      /**
       * Builds name and description when set and maps the action list back in order.
       */
      open fun build(): TestReport.Test = TestReport.Test(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name?.build(),
        description = description?.build(),
        action = action.map { it.build() },
      )
    }

    /**
     * A test step with the same shape as Setup.Action. It reuses Setup.Action's Operation and
     * Assert classes, so one piece of code can handle the operation and assert values of both
     * kinds of step.
     */
    @Serializable(with = TestReportTestActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestReport.Setup.Action.Operation? = null,
      val assert: TestReport.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * operation and assert are turned into builders only when present.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.operation = operation?.toBuilder()
        b.assert = assert?.toBuilder()
      }

      /**
       * Both child builders start as null.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var operation: TestReport.Setup.Action.Operation.Builder? = null
        open var assert: TestReport.Setup.Action.Assert.Builder? = null

        /**
         * Builds operation and assert only when their builders are set.
         */
        open fun build(): TestReport.Test.Action = TestReport.Test.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          operation = operation?.build(),
          assert = assert?.build(),
        )
      }
    }
  }

  /**
   * Codes for the outcome of a single operation or assertion. Each constant holds its code, its
   * code system and its display text.
   */
  enum class TestReportActionResult(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Pass("pass", "http://hl7.org/fhir/report-action-result-codes", "Pass"),
    Skip("skip", "http://hl7.org/fhir/report-action-result-codes", "Skip"),
    Fail("fail", "http://hl7.org/fhir/report-action-result-codes", "Fail"),
    Warning("warning", "http://hl7.org/fhir/report-action-result-codes", "Warning"),
    Error("error", "http://hl7.org/fhir/report-action-result-codes", "Error"),
    ;

    /**
     * toString returns the code, not the constant name: Warning prints as "warning".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up the code exactly and case-sensitively. fromCode("fail") gives Fail, while "Fail"
       * throws IllegalArgumentException. For every constant c, fromCode(c.toString()) returns c.
       */
      fun fromCode(code: kotlin.String): TestReportActionResult =
        when (code) {
          "pass" -> Pass
          "skip" -> Skip
          "fail" -> Fail
          "warning" -> Warning
          "error" -> Error
          else -> throw IllegalArgumentException("Unknown code $code for enum TestReportActionResult")
        }
    }
  }

  /**
   * Kinds of participant in a test run.
   */
  enum class TestReportParticipantType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Constant names use underscores where the codes use hyphens: Test_Engine has the code
     * "test-engine".
     */
    Test_Engine("test-engine", "http://hl7.org/fhir/report-participant-type", "Test Engine"),
    Client("client", "http://hl7.org/fhir/report-participant-type", "Client"),
    Server("server", "http://hl7.org/fhir/report-participant-type", "Server"),
    ;

    /**
     * Returns the hyphenated code, so Test_Engine prints as "test-engine".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("test-engine") returns Test_Engine; any code not listed here throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TestReportParticipantType =
        when (code) {
          "test-engine" -> Test_Engine
          "client" -> Client
          "server" -> Server
          else -> throw IllegalArgumentException("Unknown code $code for enum TestReportParticipantType")
        }
    }
  }

  /**
   * Overall result codes for the report; the required result field is typed as an Enumeration of
   * this enum.
   */
  enum class TestReportResult(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Pass("pass", "http://hl7.org/fhir/report-result-codes", "Pass"),
    Fail("fail", "http://hl7.org/fhir/report-result-codes", "Fail"),
    Pending("pending", "http://hl7.org/fhir/report-result-codes", "Pending"),
    ;

    /**
     * Prints the code, so Pending prints as "pending".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Covers only pass, fail and pending; any other string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TestReportResult =
        when (code) {
          "pass" -> Pass
          "fail" -> Fail
          "pending" -> Pending
          else -> throw IllegalArgumentException("Unknown code $code for enum TestReportResult")
        }
    }
  }

  /**
   * Status codes for the report as a whole; the required status field is typed as an Enumeration
   * of this enum.
   */
  enum class TestReportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Completed("completed", "http://hl7.org/fhir/report-status-codes", "Completed"),
    /**
     * display can differ from code: In_Progress has the code "in-progress" and the display "In
     * Progress".
     */
    In_Progress("in-progress", "http://hl7.org/fhir/report-status-codes", "In Progress"),
    Waiting("waiting", "http://hl7.org/fhir/report-status-codes", "Waiting"),
    Stopped("stopped", "http://hl7.org/fhir/report-status-codes", "Stopped"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/report-status-codes", "Entered In Error"),
    ;

    /**
     * toString returns the code, which is what fromCode expects back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Example: fromCode("entered-in-error") returns Entered_In_Error, while "Entered In Error",
       * the display text, throws.
       */
      fun fromCode(code: kotlin.String): TestReportStatus =
        when (code) {
          "completed" -> Completed
          "in-progress" -> In_Progress
          "waiting" -> Waiting
          "stopped" -> Stopped
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum TestReportStatus")
        }
    }
  }
}
