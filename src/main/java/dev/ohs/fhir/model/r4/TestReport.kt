/*
 * Models a report of running a test script as immutable serializable data classes, each paired
 * with a mutable Builder for editing. Each toBuilder walks its fields and turns every nested
 * element into that element's builder, wrapping lists in new mutable lists. Each build walks the
 * same tree back, calling build on every child, so a whole report is rebuilt bottom-up. Required
 * fields become Builder constructor parameters, and optional ones become nullable or empty-list
 * builder properties. Four enums map coded values to constants in both directions through code and
 * fromCode, and test and teardown actions reuse the Operation type nested under Setup.Action.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.TestReportParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionAssertSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionOperationSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportTeardownActionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportTeardownSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportTestActionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportTestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A summary of information based on the results of executing a TestScript.
 */
@Serializable(with = TestReportSerializer::class)
@SerialName("TestReport")
public data class TestReport(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: Identifier? = null,
  public val name: String? = null,
  public val status: Enumeration<TestReport.TestReportStatus>,
  public val testScript: Reference,
  public val result: Enumeration<TestReport.TestReportResult>,
  public val score: Decimal? = null,
  public val tester: String? = null,
  public val issued: DateTime? = null,
  public val participant: List<TestReport.Participant> = emptyList(),
  public val setup: TestReport.Setup? = null,
  public val test: List<TestReport.Test> = emptyList(),
  public val teardown: TestReport.Teardown? = null,
) : DomainResource() {
  /**
   * One party involved in the run. Because type and uri are required, they are also required
   * Builder parameters. Serialization goes through the named custom serializer rather than a
   * generated one.
   */
  @Serializable(with = TestReportParticipantSerializer::class)
  public data class Participant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<TestReport.TestReportParticipantType>,
    public val uri: Uri,
    public val display: String? = null,
  ) : BackboneElement() {
    /**
     * Creates a Builder seeded with type unchanged and uri as its builder, then copies the
     * optional fields inside apply. The this@Participant labels are needed because inside apply
     * the bare names id, extension and display resolve to the Builder's own properties.
     */
    public fun toBuilder(): Builder =
      Builder(type, uri.toBuilder()).apply {
        id = this@Participant.id
        // map followed by toMutableList gives the builder a new list, so adding or removing
        // entries there leaves this object's read-only list as it was.
        extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
        // The ?. call keeps an absent display absent, so null stays null instead of becoming a
        // builder.
        display = this@Participant.display?.toBuilder()
      }

    /**
     * Mutable counterpart of Participant. Every field is a public var, so callers can change any
     * of them, the required ones included, before calling build.
     */
    public class Builder(
      public var type: Enumeration<TestReport.TestReportParticipantType>,
      public var uri: Uri.Builder,
    ) {
      /**
       * id is a plain kotlin.String, so it carries over between object and builder without any
       * builder of its own.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Unqualified String here is the model's own string type from this package, which has a
       * Builder, not kotlin.String. Only id uses the plain Kotlin string.
       */
      public var display: String.Builder? = null

      /**
       * Converts each child builder back with build. For example, a builder holding two extension
       * builders and no display yields a Participant with a two-item extension list and display
       * null.
       */
      public fun build(): TestReport.Participant =
        TestReport.Participant(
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
   * The report's setup phase. action is its only own field and has no default, so it must be given
   * even when it is empty.
   */
  @Serializable(with = TestReportSetupSerializer::class)
  public data class Setup(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val action: List<TestReport.Setup.Action>,
  ) : BackboneElement() {
    /**
     * One setup step holding an optional operation outcome and an optional assert outcome. Both
     * may be null or both may be set, and neither this class nor its Builder chooses between them.
     */
    @Serializable(with = TestReportSetupActionSerializer::class)
    public data class Action(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val operation: TestReport.Setup.Action.Operation? = null,
      public val assert: TestReport.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * Result of one operation, with a required result code and an optional message and detail
       * link. Test.Action and Teardown.Action reuse this type rather than declaring their own.
       */
      @Serializable(with = TestReportSetupActionOperationSerializer::class)
      public data class Operation(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val result: Enumeration<TestReport.TestReportActionResult>,
        public val message: Markdown? = null,
        public val detail: Uri? = null,
      ) : BackboneElement() {
        /**
         * Starts the builder from the required result. That Enumeration value is handed over as
         * is, because the builder holds it directly rather than as a builder.
         */
        public fun toBuilder(): Builder =
          Builder(result).apply {
            id = this@Operation.id
            extension = this@Operation.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Operation.modifierExtension.map { it.toBuilder() }.toMutableList()
            message = this@Operation.message?.toBuilder()
            detail = this@Operation.detail?.toBuilder()
          }

        /**
         * Setup, test and teardown action builders all hold this same Builder type for their
         * operation.
         */
        public class Builder(
          public var result: Enumeration<TestReport.TestReportActionResult>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var message: Markdown.Builder? = null

          public var detail: Uri.Builder? = null

          /**
           * message and detail pass through ?.build(), so an unset builder property gives a null
           * field rather than an error.
           */
          public fun build(): TestReport.Setup.Action.Operation =
            TestReport.Setup.Action.Operation(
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
       * Outcome of one assertion. It differs from Operation only in its detail field, which is the
       * model's String type here rather than a Uri.
       */
      @Serializable(with = TestReportSetupActionAssertSerializer::class)
      public data class Assert(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val result: Enumeration<TestReport.TestReportActionResult>,
        public val message: Markdown? = null,
        public val detail: String? = null,
      ) : BackboneElement() {
        /**
         * Mirrors Operation.toBuilder: result is passed unchanged, optional fields become builders
         * or stay null, and both extension lists are rebuilt as new mutable lists.
         */
        public fun toBuilder(): Builder =
          Builder(result).apply {
            id = this@Assert.id
            extension = this@Assert.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Assert.modifierExtension.map { it.toBuilder() }.toMutableList()
            message = this@Assert.message?.toBuilder()
            detail = this@Assert.detail?.toBuilder()
          }

        public class Builder(
          public var result: Enumeration<TestReport.TestReportActionResult>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var message: Markdown.Builder? = null

          /**
           * Holds a String builder to match Assert.detail, unlike Operation.Builder, whose detail
           * is a Uri builder.
           */
          public var detail: String.Builder? = null

          public fun build(): TestReport.Setup.Action.Assert =
            TestReport.Setup.Action.Assert(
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
       * Starts from an empty Builder because Action has no required fields, then converts each
       * part that is present. An absent operation or assert stays null in the builder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Action.id
          extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
          operation = this@Action.operation?.toBuilder()
          assert = this@Action.assert?.toBuilder()
        }

      /**
       * Takes no constructor arguments, so Builder().build() gives an Action whose fields are all
       * null or empty.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var operation: TestReport.Setup.Action.Operation.Builder? = null

        public var assert: TestReport.Setup.Action.Assert.Builder? = null

        /**
         * The nested operation and assert builders are built first, and their results are passed
         * to the Action constructor.
         */
        public fun build(): TestReport.Setup.Action =
          TestReport.Setup.Action(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            operation = operation?.build(),
            assert = assert?.build(),
          )
      }
    }

    /**
     * The action list is required, so it is converted first and passed to the Builder constructor.
     * Each element becomes its own Action.Builder, and list order is kept.
     */
    public fun toBuilder(): Builder =
      Builder(action.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Setup.id
        extension = this@Setup.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Setup.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var action: MutableList<TestReport.Setup.Action.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds every action in list order. An empty action list yields a Setup with no actions,
       * since build adds no size check of its own.
       */
      public fun build(): TestReport.Setup =
        TestReport.Setup(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          action = action.map { it.build() },
        )
    }
  }

  /**
   * One test in the report, with an optional name and description and a required action list.
   */
  @Serializable(with = TestReportTestSerializer::class)
  public data class Test(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String? = null,
    public val description: String? = null,
    public val action: List<TestReport.Test.Action>,
  ) : BackboneElement() {
    /**
     * Same shape as Setup.Action and uses the same Operation and Assert types, but it is a
     * distinct class, so a Setup.Action cannot be put in a Test's action list without converting
     * it.
     */
    @Serializable(with = TestReportTestActionSerializer::class)
    public data class Action(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val operation: TestReport.Setup.Action.Operation? = null,
      public val assert: TestReport.Setup.Action.Assert? = null,
    ) : BackboneElement() {
      /**
       * Because operation and assert use the setup types, their toBuilder calls return
       * Setup.Action.Operation.Builder and Setup.Action.Assert.Builder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Action.id
          extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
          operation = this@Action.operation?.toBuilder()
          assert = this@Action.assert?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var operation: TestReport.Setup.Action.Operation.Builder? = null

        public var assert: TestReport.Setup.Action.Assert.Builder? = null

        /**
         * Produces a Test.Action, not a Setup.Action, even though this builder's fields are
         * identical to Setup.Action.Builder's.
         */
        public fun build(): TestReport.Test.Action =
          TestReport.Test.Action(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            operation = operation?.build(),
            assert = assert?.build(),
          )
      }
    }

    /**
     * name and description go through ?.toBuilder(), so only values that are present get builders.
     */
    public fun toBuilder(): Builder =
      Builder(action.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Test.id
        extension = this@Test.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Test.modifierExtension.map { it.toBuilder() }.toMutableList()
        name = this@Test.name?.toBuilder()
        description = this@Test.description?.toBuilder()
      }

    public class Builder(
      public var action: MutableList<TestReport.Test.Action.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * A String builder, like display in Participant, so build turns it back into the model's
       * String type.
       */
      public var name: String.Builder? = null

      public var description: String.Builder? = null

      public fun build(): TestReport.Test =
        TestReport.Test(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name?.build(),
          description = description?.build(),
          action = action.map { it.build() },
        )
    }
  }

  /**
   * The report's teardown phase. Unlike setup and test actions, each teardown action has only an
   * operation and no assert.
   */
  @Serializable(with = TestReportTeardownSerializer::class)
  public data class Teardown(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val action: List<TestReport.Teardown.Action>,
  ) : BackboneElement() {
    /**
     * operation is non-null here, so it becomes a required Builder constructor argument rather
     * than an optional property.
     */
    @Serializable(with = TestReportTeardownActionSerializer::class)
    public data class Action(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val operation: TestReport.Setup.Action.Operation,
    ) : BackboneElement() {
      /**
       * Converts the required operation before construction, then copies id and both extension
       * lists inside apply.
       */
      public fun toBuilder(): Builder =
        Builder(operation.toBuilder()).apply {
          id = this@Action.id
          extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
        }

      public class Builder(
        public var operation: TestReport.Setup.Action.Operation.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * operation.build() is called with no null check because this Builder's operation property
         * cannot hold null.
         */
        public fun build(): TestReport.Teardown.Action =
          TestReport.Teardown.Action(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            operation = operation.build(),
          )
      }
    }

    /**
     * Same flow as Setup.toBuilder: convert the required action list first, then fill the optional
     * fields.
     */
    public fun toBuilder(): Builder =
      Builder(action.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Teardown.id
        extension = this@Teardown.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Teardown.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var action: MutableList<TestReport.Teardown.Action.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): TestReport.Teardown =
        TestReport.Teardown(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          action = action.map { it.build() },
        )
    }
  }

  /**
   * Outcome codes for a single operation or assert. Each constant stores its code, the code system
   * URI and a display label.
   */
  public enum class TestReportActionResult(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Pass("pass", "http://hl7.org/fhir/report-action-result-codes", "Pass"),
    Skip("skip", "http://hl7.org/fhir/report-action-result-codes", "Skip"),
    Fail("fail", "http://hl7.org/fhir/report-action-result-codes", "Fail"),
    Warning("warning", "http://hl7.org/fhir/report-action-result-codes", "Warning"),
    Error("error", "http://hl7.org/fhir/report-action-result-codes", "Error");

    /**
     * Returns the code rather than the constant name. For example, Warning prints as warning, so
     * string templates yield the coded value.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code. fromCode("fail") returns Fail, while
       * fromCode("Fail") or any unlisted string throws IllegalArgumentException naming the code.
       */
      public fun fromCode(code: kotlin.String): TestReportActionResult =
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
   * Kinds of participant. The codes use hyphens where the constant names use camel case, as with
   * test-engine and TestEngine.
   */
  public enum class TestReportParticipantType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    TestEngine("test-engine", "http://hl7.org/fhir/report-participant-type", "Test Engine"),
    Client("client", "http://hl7.org/fhir/report-participant-type", "Client"),
    Server("server", "http://hl7.org/fhir/report-participant-type", "Server");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Inverse of code for this enum: fromCode("test-engine") gives TestEngine, and
       * fromCode(x.code) returns x for each of the three constants. Unknown codes throw.
       */
      public fun fromCode(code: kotlin.String): TestReportParticipantType =
        when (code) {
          "test-engine" -> TestEngine
          "client" -> Client
          "server" -> Server
          else -> throw IllegalArgumentException("Unknown code $code for enum TestReportParticipantType")
        }
    }
  }

  /**
   * Overall outcome of the report. Its pass and fail codes match those of TestReportActionResult,
   * but the constants belong to a different enum with a different system, so one cannot stand in
   * for the other.
   */
  public enum class TestReportResult(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Pass("pass", "http://hl7.org/fhir/report-result-codes", "Pass"),
    Fail("fail", "http://hl7.org/fhir/report-result-codes", "Fail"),
    Pending("pending", "http://hl7.org/fhir/report-result-codes", "Pending");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts only the three listed codes. For example, skip is valid for TestReportActionResult
       * but throws here.
       */
      public fun fromCode(code: kotlin.String): TestReportResult =
        when (code) {
          "pass" -> Pass
          "fail" -> Fail
          "pending" -> Pending
          else -> throw IllegalArgumentException("Unknown code $code for enum TestReportResult")
        }
    }
  }

  /**
   * Lifecycle states of the report itself, with the same code, system and display layout and the
   * same toString and fromCode rules as the other enums.
   */
  public enum class TestReportStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Completed("completed", "http://hl7.org/fhir/report-status-codes", "Completed"),
    InProgress("in-progress", "http://hl7.org/fhir/report-status-codes", "In Progress"),
    Waiting("waiting", "http://hl7.org/fhir/report-status-codes", "Waiting"),
    Stopped("stopped", "http://hl7.org/fhir/report-status-codes", "Stopped"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/report-status-codes", "Entered In Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps hyphenated codes back to constants, such as in-progress to InProgress and
       * entered-in-error to EnteredInError. Anything else throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): TestReportStatus =
        when (code) {
          "completed" -> Completed
          "in-progress" -> InProgress
          "waiting" -> Waiting
          "stopped" -> Stopped
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum TestReportStatus")
        }
    }
  }

  /**
   * Overrides the DomainResource method so a report can be turned into its Builder. The three
   * required fields go to the constructor: status and result as the same values, and testScript as
   * a builder. Every other field is filled inside apply, with the participant, setup, test and
   * teardown elements converted recursively through their own toBuilder methods.
   */
  public override fun toBuilder(): Builder =
    Builder(status, testScript.toBuilder(), result).apply {
      id = this@TestReport.id
      meta = this@TestReport.meta?.toBuilder()
      implicitRules = this@TestReport.implicitRules?.toBuilder()
      language = this@TestReport.language?.toBuilder()
      text = this@TestReport.text?.toBuilder()
      // contained may hold any Resource, so each entry uses its own toBuilder and the list becomes
      // Resource.Builder items.
      contained = this@TestReport.contained.map { it.toBuilder() }.toMutableList()
      extension = this@TestReport.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@TestReport.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@TestReport.identifier?.toBuilder()
      name = this@TestReport.name?.toBuilder()
      score = this@TestReport.score?.toBuilder()
      tester = this@TestReport.tester?.toBuilder()
      issued = this@TestReport.issued?.toBuilder()
      participant = this@TestReport.participant.map { it.toBuilder() }.toMutableList()
      setup = this@TestReport.setup?.toBuilder()
      test = this@TestReport.test.map { it.toBuilder() }.toMutableList()
      teardown = this@TestReport.teardown?.toBuilder()
    }

  /**
   * Root builder. status, testScript and result must be supplied up front, matching the three
   * TestReport fields without defaults. It extends DomainResource.Builder, so it can be used
   * wherever that base builder type is expected.
   */
  public class Builder(
    public var status: Enumeration<TestReport.TestReportStatus>,
    public var testScript: Reference.Builder,
    public var result: Enumeration<TestReport.TestReportResult>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: Identifier.Builder? = null

    /**
     * Like tester, this holds a builder of the model's String type, so an unset value builds to a
     * null name.
     */
    public var name: String.Builder? = null

    public var score: Decimal.Builder? = null

    public var tester: String.Builder? = null

    public var issued: DateTime.Builder? = null

    public var participant: MutableList<TestReport.Participant.Builder> = mutableListOf()

    public var setup: TestReport.Setup.Builder? = null

    public var test: MutableList<TestReport.Test.Builder> = mutableListOf()

    public var teardown: TestReport.Teardown.Builder? = null

    /**
     * Builds bottom-up: each nested builder and list entry is built before the TestReport
     * constructor runs, nullable builders map null to null, and lists keep their order. For
     * example, two test builders give a two-item test list.
     */
    public override fun build(): TestReport =
      TestReport(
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
}
