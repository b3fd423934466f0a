/*
 * Models a definition of a kind of observation as an immutable data class, with a matching
 * builder, nested component and qualified-value elements, a version-algorithm choice and two code
 * enums. To edit an instance, go through toBuilder, which converts most nested elements into
 * builders, and then Builder.build, which rebuilds them; status and code are required on both
 * sides. Each type with a custom serializer points at a dedicated serializer class. The enums map
 * wire codes to constants through fromCode and print their code from toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionComponentSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionQualifiedValueSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.AdministrativeGender
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Apart from status and code, every field is optional and list fields default to empty. status
 * uses the shared PublicationStatus terminology rather than an enum declared here.
 */
@Serializable(with = ObservationDefinitionSerializer::class)
data class ObservationDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: Identifier? = null,
  val version: String? = null,
  val versionAlgorithm: ObservationDefinition.VersionAlgorithm? = null,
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
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val derivedFromCanonical: List<Canonical> = emptyList(),
  val derivedFromUri: List<Uri> = emptyList(),
  val subject: List<CodeableConcept> = emptyList(),
  val performerType: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val permittedDataType: List<Enumeration<ObservationDefinition.ObservationDataType>> = emptyList(),
  val multipleResultsAllowed: Boolean? = null,
  val bodySite: CodeableConcept? = null,
  val method: CodeableConcept? = null,
  val specimen: List<Reference> = emptyList(),
  val device: List<Reference> = emptyList(),
  val preferredReportName: String? = null,
  val permittedUnit: List<Coding> = emptyList(),
  val qualifiedValue: List<ObservationDefinition.QualifiedValue> = emptyList(),
  val hasMember: List<Reference> = emptyList(),
  val component: List<ObservationDefinition.Component> = emptyList(),
) : DomainResource() {
  // Copies into a fresh builder the same way Observation.toBuilder does: present single elements
  // and every list entry become builders, and each list is copied, so edits made through the
  // builder do not reach this instance.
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
      it.identifier = identifier?.toBuilder()
      it.version = version?.toBuilder()
      // versionAlgorithm has no builder form, so the same immutable choice wrapper is shared with
      // the builder.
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
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.derivedFromCanonical = derivedFromCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.derivedFromUri = derivedFromUri.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject.map { item -> item.toBuilder() }.toMutableList()
      it.performerType = performerType?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      // permittedDataType, qualifiedValue and component hold finished values, so only the list is
      // copied and its entries are kept as they are.
      it.permittedDataType = permittedDataType.toMutableList()
      it.multipleResultsAllowed = multipleResultsAllowed?.toBuilder()
      it.bodySite = bodySite?.toBuilder()
      it.method = method?.toBuilder()
      it.specimen = specimen.map { item -> item.toBuilder() }.toMutableList()
      it.device = device.map { item -> item.toBuilder() }.toMutableList()
      it.preferredReportName = preferredReportName?.toBuilder()
      it.permittedUnit = permittedUnit.map { item -> item.toBuilder() }.toMutableList()
      it.qualifiedValue = qualifiedValue.toMutableList()
      it.hasMember = hasMember.map { item -> item.toBuilder() }.toMutableList()
      it.component = component.toMutableList()
    }

  // Mutable counterpart of ObservationDefinition. status and code are constructor arguments, so a
  // builder always has both, and all other fields start as empty or null, like the data class
  // defaults.
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var code: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain Kotlin string, while version, name, title and the other text fields hold
     * builders of the model String type.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: Identifier.Builder? = null
    var version: String.Builder? = null
    var versionAlgorithm: ObservationDefinition.VersionAlgorithm? = null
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
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var derivedFromCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var derivedFromUri: MutableList<Uri.Builder> = mutableListOf()
    var subject: MutableList<CodeableConcept.Builder> = mutableListOf()
    var performerType: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Holds Enumeration values of ObservationDataType directly, with no builder step.
     */
    var permittedDataType: MutableList<Enumeration<ObservationDefinition.ObservationDataType>> = mutableListOf()
    var multipleResultsAllowed: Boolean.Builder? = null
    var bodySite: CodeableConcept.Builder? = null
    var method: CodeableConcept.Builder? = null
    var specimen: MutableList<Reference.Builder> = mutableListOf()
    var device: MutableList<Reference.Builder> = mutableListOf()
    var preferredReportName: String.Builder? = null
    var permittedUnit: MutableList<Coding.Builder> = mutableListOf()
    var qualifiedValue: MutableList<ObservationDefinition.QualifiedValue> = mutableListOf()
    var hasMember: MutableList<Reference.Builder> = mutableListOf()
    var component: MutableList<ObservationDefinition.Component> = mutableListOf()

    /**
     * Each call constructs a new ObservationDefinition from the builder's current state. Nested
     * builders are built through map and lists of finished values are copied with toList, so later
     * changes to the builder do not alter the lists of an instance that has already been built.
     */
    override fun build(): ObservationDefinition =
      ObservationDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier?.build(),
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
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        derivedFromCanonical = derivedFromCanonical.map { it.build() },
        derivedFromUri = derivedFromUri.map { it.build() },
        subject = subject.map { it.build() },
        performerType = performerType?.build(),
        category = category.map { it.build() },
        code = code.build(),
        permittedDataType = permittedDataType.toList(),
        multipleResultsAllowed = multipleResultsAllowed?.build(),
        bodySite = bodySite?.build(),
        method = method?.build(),
        specimen = specimen.map { it.build() },
        device = device.map { it.build() },
        preferredReportName = preferredReportName?.build(),
        permittedUnit = permittedUnit.map { it.build() },
        qualifiedValue = qualifiedValue.toList(),
        hasMember = hasMember.map { it.build() },
        component = component.toList(),
      )
  }

  // Per-component definition: only code is required, and each component carries its own permitted
  // data types, permitted units and qualified values, separate from those of the parent.
  @Serializable(with = ObservationDefinitionComponentSerializer::class)
  data class Component(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val permittedDataType: List<Enumeration<ObservationDefinition.ObservationDataType>> = emptyList(),
    val permittedUnit: List<Coding> = emptyList(),
    val qualifiedValue: List<ObservationDefinition.QualifiedValue> = emptyList(),
  ) : BackboneElement()

  // Permitted result types, each with its wire code, code system URI and display text.
  enum class ObservationDataType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Codes keep mixed case, capitalised for complex types and lowercase for primitives; for
     * example, String has code string while Quantity has code Quantity.
     */
    Quantity("Quantity", "http://hl7.org/fhir/permitted-data-type", "Quantity"),
    CodeableConcept("CodeableConcept", "http://hl7.org/fhir/permitted-data-type", "CodeableConcept"),
    String("string", "http://hl7.org/fhir/permitted-data-type", "string"),
    Boolean("boolean", "http://hl7.org/fhir/permitted-data-type", "boolean"),
    Integer("integer", "http://hl7.org/fhir/permitted-data-type", "integer"),
    Range("Range", "http://hl7.org/fhir/permitted-data-type", "Range"),
    Ratio("Ratio", "http://hl7.org/fhir/permitted-data-type", "Ratio"),
    SampledData("SampledData", "http://hl7.org/fhir/permitted-data-type", "SampledData"),
    Time("time", "http://hl7.org/fhir/permitted-data-type", "time"),
    DateTime("dateTime", "http://hl7.org/fhir/permitted-data-type", "dateTime"),
    Period("Period", "http://hl7.org/fhir/permitted-data-type", "Period");

    /**
     * Returning code means that interpolating Boolean prints boolean rather than the constant
     * name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks for an exact, case-sensitive match over entries: fromCode("string") returns String,
       * while fromCode("String") finds no match and throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ObservationDataType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ObservationDataType")
    }
  }

  // Range categories of reference, critical and absolute; QualifiedValue.rangeCategory holds them
  // wrapped in an Enumeration.
  enum class ObservationRangeCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Reference("reference", "http://hl7.org/fhir/observation-range-category", "reference range"),
    Critical("critical", "http://hl7.org/fhir/observation-range-category", "critical range"),
    Absolute("absolute", "http://hl7.org/fhir/observation-range-category", "absolute range");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Any code other than reference, critical or absolute throws IllegalArgumentException
       * instead of returning null.
       */
      fun fromCode(code: kotlin.String): ObservationRangeCategory =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ObservationRangeCategory")
    }
  }

  // Every field is optional. context, appliesTo, gender, age, gestationalAge and condition narrow
  // where the entry applies, and the four value-set fields are canonical links rather than
  // embedded value sets.
  @Serializable(with = ObservationDefinitionQualifiedValueSerializer::class)
  data class QualifiedValue(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val context: CodeableConcept? = null,
    val appliesTo: List<CodeableConcept> = emptyList(),
    val gender: Enumeration<AdministrativeGender>? = null,
    val age: Range? = null,
    val gestationalAge: Range? = null,
    val condition: String? = null,
    val rangeCategory: Enumeration<ObservationDefinition.ObservationRangeCategory>? = null,
    val range: Range? = null,
    val validCodedValueSet: Canonical? = null,
    val normalCodedValueSet: Canonical? = null,
    val abnormalCodedValueSet: Canonical? = null,
    val criticalCodedValueSet: Canonical? = null,
  ) : BackboneElement()

  // Choice between a free-text version algorithm and a coded one; the builder assigns it whole
  // rather than building it.
  @Serializable(with = ObservationDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    /**
     * Payload types are fully qualified because the wrapper names String and Coding would
     * otherwise resolve to the wrappers themselves.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : ObservationDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ObservationDefinition.VersionAlgorithm

    /**
     * These are safe casts; asCoding on a String wrapper returns null.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Checks the string form first, so when both candidates are non-null the Coding is dropped;
       * when both are null the result is null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): ObservationDefinition.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
