/*
 * Models a TestPlan as an immutable data class, with a mutable Builder for edits and nested data
 * classes for its backbone parts: plan dependencies, and test cases with their dependencies, runs,
 * data and assertions. toBuilder converts each field into its builder form or a fresh mutable
 * list, and Builder.build maps them back field by field. Choice-type fields are sealed interfaces
 * whose internal from factory picks one variant from two nullable inputs. Each class is serialized
 * through the custom serializer named in its annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TestPlanDependencySerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseAssertionSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseDependencySerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestDataSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestDataSourceSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestRunScriptSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestRunScriptSourceSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestRunSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status has no default, so it is the one argument every construction must supply. Repeating
 * elements default to emptyList() rather than null. id is a plain kotlin.String, while version,
 * name, title and publisher use this package's own String type, which shadows kotlin.String here.
 */
@Serializable(with = TestPlanSerializer::class)
data class TestPlan(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: TestPlan.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val category: List<CodeableConcept> = emptyList(),
  val scope: List<Reference> = emptyList(),
  val testTools: Markdown? = null,
  val dependency: List<TestPlan.Dependency> = emptyList(),
  val exitCriteria: Markdown? = null,
  val testCase: List<TestPlan.TestCase> = emptyList(),
) : DomainResource() {
  /**
   * Starts from Builder(status) because status is the builder's only constructor parameter. Each
   * optional model field becomes its builder through ?.toBuilder(), so null stays null. Lists of
   * model elements are mapped item by item into new mutable lists, so adding to or removing from a
   * builder list never touches this instance's lists.
   */
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm is a sealed choice value with no builder form, so the same object is
      // handed over unchanged.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.scope = scope.map { item -> item.toBuilder() }.toMutableList()
      it.testTools = testTools?.toBuilder()
      // dependency and testCase hold nested data classes that the Builder stores directly. Only
      // the list is copied, and the element objects are shared with this TestPlan.
      it.dependency = dependency.toMutableList()
      it.exitCriteria = exitCriteria?.toBuilder()
      it.testCase = testCase.toMutableList()
    }

  /**
   * Mutable counterpart of TestPlan. status is required up front because TestPlan has no default
   * for it. Every other field starts null or as an empty list, so Builder(status).build() gives a
   * plan with only status set.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * String.Builder here is the builder of this package's String type, not of kotlin.String.
     */
    var version: String.Builder? = null
    var versionAlgorithm: TestPlan.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var scope: MutableList<Reference.Builder> = mutableListOf()
    var testTools: Markdown.Builder? = null
    var dependency: MutableList<TestPlan.Dependency> = mutableListOf()
    var exitCriteria: Markdown.Builder? = null
    var testCase: MutableList<TestPlan.TestCase> = mutableListOf()

    /**
     * Calls build() on each present nested builder and copies plain lists with toList(), so later
     * edits to this Builder do not change the returned TestPlan. If any nested build() throws,
     * this call throws too.
     */
    override fun build(): TestPlan =
      TestPlan(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        versionAlgorithm = versionAlgorithm,
        name = name?.build(),
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        category = category.map { it.build() },
        scope = scope.map { it.build() },
        testTools = testTools?.build(),
        dependency = dependency.toList(),
        exitCriteria = exitCriteria?.build(),
        testCase = testCase.toList(),
      )
  }

  /**
   * Both fields are optional, so a Dependency with neither a description nor a predecessor can
   * still be constructed.
   */
  @Serializable(with = TestPlanDependencySerializer::class)
  data class Dependency(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val predecessor: Reference? = null,
  ) : BackboneElement()

  /**
   * sequence is optional and nothing here sorts by it; the testCase list keeps the order it was
   * given in.
   */
  @Serializable(with = TestPlanTestCaseSerializer::class)
  data class TestCase(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: Integer? = null,
    val scope: List<Reference> = emptyList(),
    val dependency: List<TestPlan.TestCase.Dependency> = emptyList(),
    val testRun: List<TestPlan.TestCase.TestRun> = emptyList(),
    val testData: List<TestPlan.TestCase.TestData> = emptyList(),
    val assertion: List<TestPlan.TestCase.Assertion> = emptyList(),
  ) : BackboneElement() {

    /**
     * object is written in backquotes because it is a Kotlin keyword. type, object and result are
     * all lists defaulting to empty.
     */
    @Serializable(with = TestPlanTestCaseAssertionSerializer::class)
    data class Assertion(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: List<CodeableConcept> = emptyList(),
      val `object`: List<CodeableReference> = emptyList(),
      val result: List<CodeableReference> = emptyList(),
    ) : BackboneElement()

    /**
     * Has the same fields as TestPlan.Dependency but is a separate type, so a value of one cannot
     * be placed in a list of the other.
     */
    @Serializable(with = TestPlanTestCaseDependencySerializer::class)
    data class Dependency(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val description: Markdown? = null,
      val predecessor: Reference? = null,
    ) : BackboneElement()

    /**
     * type is the only required field; content and source are optional and independent of each
     * other.
     */
    @Serializable(with = TestPlanTestCaseTestDataSerializer::class)
    data class TestData(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Coding,
      val content: Reference? = null,
      val source: TestPlan.TestCase.TestData.Source? = null,
    ) : BackboneElement() {

      /**
       * Choice between a string and a Reference. Inside this interface the nested names String and
       * Reference shadow the package types, which is why the wrapped values are written with full
       * package names.
       */
      @Serializable(with = TestPlanTestCaseTestDataSourceSerializer::class)
      sealed interface Source {
        data class String(val value: dev.ohs.fhir.model.r5.String) : TestPlan.TestCase.TestData.Source
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : TestPlan.TestCase.TestData.Source

        /**
         * The safe casts return the matching variant or null, so a caller can test the kind
         * without a when over the sealed type.
         */
        fun asString(): String? = this as? String
        fun asReference(): Reference? = this as? Reference

        companion object {
          /**
           * Checks the string first, so when both inputs are non-null the string wins: from(s, r)
           * gives String(s) and r is dropped. from(null, r) gives Reference(r), and from(null,
           * null) gives null, matching the field's null default.
           */
          internal fun from(
            sourceString: dev.ohs.fhir.model.r5.String?,
            sourceReference: dev.ohs.fhir.model.r5.Reference?,
          ): TestPlan.TestCase.TestData.Source? =
            when {
              sourceString != null -> String(sourceString)
              sourceReference != null -> Reference(sourceReference)
              else -> null
            }
        }
      }
    }

    /**
     * narrative and script are both optional, so a run may carry only prose, only a script, or
     * neither.
     */
    @Serializable(with = TestPlanTestCaseTestRunSerializer::class)
    data class TestRun(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val narrative: Markdown? = null,
      val script: TestPlan.TestCase.TestRun.Script? = null,
    ) : BackboneElement() {

      /**
       * language is a CodeableConcept kept apart from the source choice below.
       */
      @Serializable(with = TestPlanTestCaseTestRunScriptSerializer::class)
      data class Script(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val language: CodeableConcept? = null,
        val source: TestPlan.TestCase.TestRun.Script.Source? = null,
      ) : BackboneElement() {

        /**
         * Has the same shape and selection rule as TestData.Source but is a distinct sealed type,
         * so a TestData source cannot be assigned here.
         */
        @Serializable(with = TestPlanTestCaseTestRunScriptSourceSerializer::class)
        sealed interface Source {
          data class String(val value: dev.ohs.fhir.model.r5.String) : TestPlan.TestCase.TestRun.Script.Source
          data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : TestPlan.TestCase.TestRun.Script.Source

          fun asString(): String? = this as? String
          fun asReference(): Reference? = this as? Reference

          companion object {
            /**
             * The string is checked first, so a script given both forms keeps only the string;
             * with neither form the result is null.
             */
            internal fun from(
              sourceString: dev.ohs.fhir.model.r5.String?,
              sourceReference: dev.ohs.fhir.model.r5.Reference?,
            ): TestPlan.TestCase.TestRun.Script.Source? =
              when {
                sourceString != null -> String(sourceString)
                sourceReference != null -> Reference(sourceReference)
                else -> null
              }
          }
        }
      }
    }
  }

  /**
   * Choice of String or Coding for the plan-level versionAlgorithm field. The nested names shadow
   * the package types, hence the fully qualified value types.
   */
  @Serializable(with = TestPlanVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : TestPlan.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : TestPlan.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * The string branch is tried first. For example, from(s, c) returns String(s) and discards
       * c, from(null, c) returns Coding(c), and two nulls give null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): TestPlan.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
