/*
 * Models a ConditionDefinition resource as an immutable data class with a Builder: toBuilder
 * produces a mutable Builder, and Builder.build produces a new instance. status and code are the
 * only required fields. status travels as an Enumeration with no conversion, while code passes
 * through its own builder. The sealed VersionAlgorithm and Precondition.Value types each hold one
 * of several alternative value types, chosen by their from functions. Two code enums back the
 * precondition type and the questionnaire purpose. Backbone entries such as Observation and Plan
 * have no builder, so they move between the two forms by reference inside copied lists.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionMedicationSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionObservationSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionPlanSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionPreconditionSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionPreconditionValueSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionQuestionnaireSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Unqualified String names the package's own String type, and Boolean names its Boolean type. That
 * is why version, name, experimental, the has-flags and similar fields can be turned into builders
 * with toBuilder, and why id is written as kotlin.String.
 */
@Serializable(with = ConditionDefinitionSerializer::class)
data class ConditionDefinition(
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
  val versionAlgorithm: ConditionDefinition.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val severity: CodeableConcept? = null,
  val bodySite: CodeableConcept? = null,
  val stage: CodeableConcept? = null,
  val hasSeverity: Boolean? = null,
  val hasBodySite: Boolean? = null,
  val hasStage: Boolean? = null,
  val definition: List<Uri> = emptyList(),
  val observation: List<ConditionDefinition.Observation> = emptyList(),
  val medication: List<ConditionDefinition.Medication> = emptyList(),
  val precondition: List<ConditionDefinition.Precondition> = emptyList(),
  val team: List<Reference> = emptyList(),
  val questionnaire: List<ConditionDefinition.Questionnaire> = emptyList(),
  val plan: List<ConditionDefinition.Plan> = emptyList(),
) : DomainResource() {
  // status goes to the Builder unchanged, because the Enumeration is used as-is; code is converted
  // to its builder. versionAlgorithm and the five backbone lists are also passed through without
  // conversion, with the lists only copied into new mutable lists.
  override fun toBuilder(): Builder =
    Builder(status, code.toBuilder()).also {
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
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.subtitle = subtitle?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.severity = severity?.toBuilder()
      it.bodySite = bodySite?.toBuilder()
      it.stage = stage?.toBuilder()
      it.hasSeverity = hasSeverity?.toBuilder()
      it.hasBodySite = hasBodySite?.toBuilder()
      it.hasStage = hasStage?.toBuilder()
      it.definition = definition.map { item -> item.toBuilder() }.toMutableList()
      it.observation = observation.toMutableList()
      it.medication = medication.toMutableList()
      it.precondition = precondition.toMutableList()
      it.team = team.map { item -> item.toBuilder() }.toMutableList()
      it.questionnaire = questionnaire.toMutableList()
      it.plan = plan.toMutableList()
    }

  // The constructor holds the two values that build needs. All other fields default to null or an
  // empty list, so build on a fresh Builder gives a definition with only status and code set.
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var code: CodeableConcept.Builder,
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
    var version: String.Builder? = null
    var versionAlgorithm: ConditionDefinition.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var subtitle: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var severity: CodeableConcept.Builder? = null
    var bodySite: CodeableConcept.Builder? = null
    var stage: CodeableConcept.Builder? = null
    var hasSeverity: Boolean.Builder? = null
    var hasBodySite: Boolean.Builder? = null
    var hasStage: Boolean.Builder? = null
    var definition: MutableList<Uri.Builder> = mutableListOf()
    var observation: MutableList<ConditionDefinition.Observation> = mutableListOf()
    var medication: MutableList<ConditionDefinition.Medication> = mutableListOf()
    var precondition: MutableList<ConditionDefinition.Precondition> = mutableListOf()
    var team: MutableList<Reference.Builder> = mutableListOf()
    var questionnaire: MutableList<ConditionDefinition.Questionnaire> = mutableListOf()
    var plan: MutableList<ConditionDefinition.Plan> = mutableListOf()

    /**
     * Each builder field is built into its value and each backbone list is copied with toList, so
     * the result shares no mutable list with this Builder. status is assigned as-is.
     */
    override fun build(): ConditionDefinition =
      ConditionDefinition(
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
        subtitle = subtitle?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        code = code.build(),
        severity = severity?.build(),
        bodySite = bodySite?.build(),
        stage = stage?.build(),
        hasSeverity = hasSeverity?.build(),
        hasBodySite = hasBodySite?.build(),
        hasStage = hasStage?.build(),
        definition = definition.map { it.build() },
        observation = observation.toList(),
        medication = medication.toList(),
        precondition = precondition.toList(),
        team = team.map { it.build() },
        questionnaire = questionnaire.toList(),
        plan = plan.toList(),
      )
  }

  // Backs the precondition type field. Each entry carries its wire code, a code-system URI shared
  // by both entries, and a display label.
  enum class ConditionPreconditionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Sensitive("sensitive", "http://hl7.org/fhir/condition-precondition-type", "Sensitive"),
    Specific("specific", "http://hl7.org/fhir/condition-precondition-type", "Specific");

    /**
     * Returning code rather than the constant name means string templates print the wire form,
     * such as sensitive rather than Sensitive.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * A linear, case-sensitive search on code only. fromCode("specific") returns Specific, but
       * the display text "Specific", or any unknown code, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ConditionPreconditionType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConditionPreconditionType")
    }
  }

  // Backs the questionnaire purpose field. Constant names use an underscore where the code has a
  // hyphen, so the code diff-diagnosis maps to Diff_Diagnosis.
  enum class ConditionQuestionnairePurpose(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preadmit("preadmit", "http://hl7.org/fhir/condition-questionnaire-purpose", "Pre-admit"),
    Diff_Diagnosis("diff-diagnosis", "http://hl7.org/fhir/condition-questionnaire-purpose", "Diff Diagnosis"),
    Outcome("outcome", "http://hl7.org/fhir/condition-questionnaire-purpose", "Outcome");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches code only. fromCode("diff-diagnosis") returns Diff_Diagnosis, but the display
       * "Diff Diagnosis" or the constant name throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ConditionQuestionnairePurpose =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConditionQuestionnairePurpose")
    }
  }

  // Both value fields are optional, so a medication entry may hold only its id or extensions.
  @Serializable(with = ConditionDefinitionMedicationSerializer::class)
  data class Medication(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept? = null,
    val code: CodeableConcept? = null,
  ) : BackboneElement()

  // Has the same fields as Medication but is a separate type, so observation and medication
  // entries cannot be put in each other's lists.
  @Serializable(with = ConditionDefinitionObservationSerializer::class)
  data class Observation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept? = null,
    val code: CodeableConcept? = null,
  ) : BackboneElement()

  // reference is required for each plan entry; role is optional.
  @Serializable(with = ConditionDefinitionPlanSerializer::class)
  data class Plan(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: CodeableConcept? = null,
    val reference: Reference,
  ) : BackboneElement()

  // type and code are required. value is an optional choice between a CodeableConcept and a
  // Quantity.
  @Serializable(with = ConditionDefinitionPreconditionSerializer::class)
  data class Precondition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<ConditionDefinition.ConditionPreconditionType>,
    val code: CodeableConcept,
    val value: ConditionDefinition.Precondition.Value? = null,
  ) : BackboneElement() {

    // Inside this interface, CodeableConcept and Quantity name the nested wrappers, so the wrapped
    // values use the fully qualified model types.
    @Serializable(with = ConditionDefinitionPreconditionValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ConditionDefinition.Precondition.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ConditionDefinition.Precondition.Value

      /**
       * Safe casts: each returns null when this holds the other variant.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asQuantity(): Quantity? = this as? Quantity

      companion object {
        /**
         * valueCodeableConcept takes precedence, so when both arguments are non-null the Quantity
         * is dropped. When both are null, the result is null.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
        ): ConditionDefinition.Precondition.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueQuantity != null -> Quantity(valueQuantity)
            else -> null
          }
      }
    }
  }

  // purpose is typed by ConditionQuestionnairePurpose through Enumeration; purpose and reference
  // are both required.
  @Serializable(with = ConditionDefinitionQuestionnaireSerializer::class)
  data class Questionnaire(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val purpose: Enumeration<ConditionDefinition.ConditionQuestionnairePurpose>,
    val reference: Reference,
  ) : BackboneElement()

  // Either a String or a Coding. The nested String shadows the package String here, so its value
  // type is written in full.
  @Serializable(with = ConditionDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : ConditionDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ConditionDefinition.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * The String argument wins when both are set; when neither is set, the result is null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): ConditionDefinition.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
