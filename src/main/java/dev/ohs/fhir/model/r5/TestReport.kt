/*
 * Models a TestReport with three required fields (status, testScript and result), plus
 * participants, an optional setup, a list of tests and an optional teardown. As in TestPlan, an
 * immutable data class is paired with a Builder: toBuilder converts fields into builder form and
 * build converts them back. The four nested enums map each code string to a constant that carries
 * its code-system URI and display text, and fromCode performs the reverse lookup. Test and
 * Teardown actions reuse the Operation and Assert types declared under Setup.Action, so every
 * phase records results in one shape.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TestReportParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionAssertRequirementLinkSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionAssertRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionAssertSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionOperationSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportTeardownActionSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportTeardownSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportTestActionSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportTestSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Three fields have no default: status, testScript and result. Builder takes exactly those three
 * as constructor arguments. identifier is a single optional value here, not a list.
 */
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
  val testScript: Canonical,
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
   * testScript is the only required field converted to its builder. status and result are
   * Enumeration values passed unchanged.
   */
  override fun toBuilder(): Builder =
    Builder(status, testScript.toBuilder(), result).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier?.toBuilder()
      it.name = name?.toBuilder()
      it.score = score?.toBuilder()
      it.tester = tester?.toBuilder()
      it.issued = issued?.toBuilder()
      // participant, setup, test and teardown are nested data classes stored directly in the
      // builder. The lists are copied, but setup and teardown are the very same objects.
      it.participant = participant.toMutableList()
      it.setup = setup
      it.test = test.toMutableList()
      it.teardown = teardown
    }

  /**
   * The three constructor parameters match the non-defaulted TestReport fields, so build() can
   * always supply them. Every other field starts null or empty.
   */
  class Builder(
    var status: Enumeration<TestReport.TestReportStatus>,
    var testScript: Canonical.Builder,
    var result: Enumeration<TestReport.TestReportResult>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: Identifier.Builder? = null
    var name: String.Builder? = null
    var score: Decimal.Builder? = null
    var tester: String.Builder? = null
    var issued: DateTime.Builder? = null
    var participant: MutableList<TestReport.Participant> = mutableListOf()
    var setup: TestReport.Setup? = null
    var test: MutableList<TestReport.Test> = mutableListOf()
    var teardown: TestReport.Teardown? = null

    /**
     * testScript.build() always runs because the builder holds a non-null Canonical.Builder. The
     * optional builders are built only when present, and the nested data-class lists are copied
     * with toList().
     */
    override fun build(): TestReport =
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
        participant = participant.toList(),
        setup = setup,
        test = test.toList(),
        teardown = teardown,
      )
  }

  /**
   * type and uri are required; only display may be left out.
   */
  @Serializable(with = TestReportParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<TestReport.TestReportParticipantType>,
    val uri: Uri,
    val display: String? = null,
  ) : BackboneElement()

  /**
   * A null setup at TestReport level means there is no setup at all, while a present Setup may
   * still hold an empty action list.
   */
  @Serializable(with = TestReportSetupSerializer::class)
  data class Setup(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestReport.Setup.Action> = emptyList(),
  ) : BackboneElement() {

    /**
     * operation and assert are both nullable, and nothing here requires exactly one of them to be
     * set.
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
       * result is required. requirement defaults to empty, and each entry wraps an optional link.
       */
      @Serializable(with = TestReportSetupActionAssertSerializer::class)
      data class Assert(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val result: Enumeration<TestReport.TestReportActionResult>,
        val message: Markdown? = null,
        val detail: String? = null,
        val requirement: List<TestReport.Setup.Action.Assert.Requirement> = emptyList(),
      ) : BackboneElement() {

        @Serializable(with = TestReportSetupActionAssertRequirementSerializer::class)
        data class Requirement(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val link: TestReport.Setup.Action.Assert.Requirement.Link? = null,
        ) : BackboneElement() {

          /**
           * Choice between a Uri and a Canonical. Inside this interface the nested names Uri and
           * Canonical shadow the package types, hence the fully qualified value types.
           */
          @Serializable(with = TestReportSetupActionAssertRequirementLinkSerializer::class)
          sealed interface Link {
            data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : TestReport.Setup.Action.Assert.Requirement.Link
            data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : TestReport.Setup.Action.Assert.Requirement.Link

            fun asUri(): Uri? = this as? Uri
            fun asCanonical(): Canonical? = this as? Canonical

            companion object {
              /**
               * linkUri is checked first. from(u, c) yields Uri(u) and drops c, from(null, c)
               * yields Canonical(c), and two nulls give null.
               */
              internal fun from(
                linkUri: dev.ohs.fhir.model.r5.Uri?,
                linkCanonical: dev.ohs.fhir.model.r5.Canonical?,
              ): TestReport.Setup.Action.Assert.Requirement.Link? =
                when {
                  linkUri != null -> Uri(linkUri)
                  linkCanonical != null -> Canonical(linkCanonical)
                  else -> null
                }
            }
          }
        }
      }

      /**
       * result is required. detail is typed as Uri here, whereas Assert.detail is a String.
       */
      @Serializable(with = TestReportSetupActionOperationSerializer::class)
      data class Operation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val result: Enumeration<TestReport.TestReportActionResult>,
        val message: Markdown? = null,
        val detail: Uri? = null,
      ) : BackboneElement()
    }
  }

  /**
   * Shaped like Setup, but its Action type can hold only an operation, never an assert.
   */
  @Serializable(with = TestReportTeardownSerializer::class)
  data class Teardown(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: List<TestReport.Teardown.Action> = emptyList(),
  ) : BackboneElement() {

    /**
     * operation has no default and is non-null, unlike in Setup and Test actions where it is
     * optional. It reuses Setup.Action.Operation.
     */
    @Serializable(with = TestReportTeardownActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestReport.Setup.Action.Operation,
    ) : BackboneElement()
  }

  /**
   * name and description are optional, and actions keep the order of their list.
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
     * Reuses Setup's Operation and Assert types, so setup and test actions share one result shape.
     */
    @Serializable(with = TestReportTestActionSerializer::class)
    data class Action(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val operation: TestReport.Setup.Action.Operation? = null,
      val assert: TestReport.Setup.Action.Assert? = null,
    ) : BackboneElement()
  }

  /**
   * Each constant carries its code, its code-system URI and its display text; toString returns
   * only the code.
   */
  enum class TestReportActionResult(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Pass("pass", "http://hl7.org/fhir/report-action-result-codes", "Pass"),
    Skip("skip", "http://hl7.org/fhir/report-action-result-codes", "Skip"),
    Fail("fail", "http://hl7.org/fhir/report-action-result-codes", "Fail"),
    Warning("warning", "http://hl7.org/fhir/report-action-result-codes", "Warning"),
    Error("error", "http://hl7.org/fhir/report-action-result-codes", "Error");

    /**
     * Returning the code means that, for example, Fail.toString() and "$Fail" give fail rather
     * than the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in order and compares code exactly and case-sensitively. fromCode("warning")
       * gives Warning, while "Warning" (the display text) or any unlisted code throws
       * IllegalArgumentException naming that code.
       */
      fun fromCode(code: kotlin.String): TestReportActionResult =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TestReportActionResult")
    }
  }

  /**
   * Constant names use underscores where the codes use hyphens; for example, Test_Engine has code
   * test-engine.
   */
  enum class TestReportParticipantType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Test_Engine("test-engine", "http://hl7.org/fhir/report-participant-type", "Test Engine"),
    Client("client", "http://hl7.org/fhir/report-participant-type", "Client"),
    Server("server", "http://hl7.org/fhir/report-participant-type", "Server");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("test-engine") returns Test_Engine. The constant name "Test_Engine" is not a code
       * and throws.
       */
      fun fromCode(code: kotlin.String): TestReportParticipantType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TestReportParticipantType")
    }
  }

  /**
   * Type of TestReport.result, kept separate from TestReportActionResult, which types action
   * results. pass and fail occur in both, but the constants of the two enums are not
   * interchangeable.
   */
  enum class TestReportResult(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Pass("pass", "http://hl7.org/fhir/report-result-codes", "Pass"),
    Fail("fail", "http://hl7.org/fhir/report-result-codes", "Fail"),
    Pending("pending", "http://hl7.org/fhir/report-result-codes", "Pending");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match lookup. fromCode("pending") gives Pending, and any string other
       * than the three codes throws.
       */
      fun fromCode(code: kotlin.String): TestReportResult =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TestReportResult")
    }
  }

  /**
   * Type of TestReport.status. In_Progress and Entered_In_Error stand for the hyphenated codes
   * in-progress and entered-in-error.
   */
  enum class TestReportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Completed("completed", "http://hl7.org/fhir/report-status-codes", "Completed"),
    In_Progress("in-progress", "http://hl7.org/fhir/report-status-codes", "In Progress"),
    Waiting("waiting", "http://hl7.org/fhir/report-status-codes", "Waiting"),
    Stopped("stopped", "http://hl7.org/fhir/report-status-codes", "Stopped"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/report-status-codes", "Entered In Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("in-progress") returns In_Progress, while the display text "In Progress" throws
       * IllegalArgumentException, because only code is compared.
       */
      fun fromCode(code: kotlin.String): TestReportStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TestReportStatus")
    }
  }
}
