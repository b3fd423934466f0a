/*
 * Models a specimen definition resource: its publication metadata, the kind of specimen collected,
 * and, for each tested type, the container, additives and handling. Edits follow the same
 * toBuilder-then-build round trip as the other resources, and the Builder constructor takes status
 * because it is the only required top-level field. Element fields become builders and back, while
 * the choice fields versionAlgorithm and subject and the list of TypeTested parts stay as finished
 * values inside the builder. Each choice field is a sealed interface with one wrapper per allowed
 * type, as? accessors, and an internal from factory that prefers its first argument.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedContainerAdditiveSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedContainerSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedHandlingSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialization uses SpecimenDefinitionSerializer instead of a generated serializer, so field
 * names and choice-field encoding are defined there.
 */
@Serializable(with = SpecimenDefinitionSerializer::class)
data class SpecimenDefinition(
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
  val versionAlgorithm: SpecimenDefinition.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val derivedFromCanonical: List<Canonical> = emptyList(),
  val derivedFromUri: List<Uri> = emptyList(),
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: SpecimenDefinition.Subject? = null,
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
  val typeCollected: CodeableConcept? = null,
  val patientPreparation: List<CodeableConcept> = emptyList(),
  val timeAspect: String? = null,
  val collection: List<CodeableConcept> = emptyList(),
  val typeTested: List<SpecimenDefinition.TypeTested> = emptyList(),
) : DomainResource() {
  // status goes into the constructor as the same Enumeration object. PublicationStatus comes from
  // the terminologies package, not from this class.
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
      it.identifier = identifier?.toBuilder()
      it.version = version?.toBuilder()
      // versionAlgorithm and subject are sealed choice values and are copied by reference, not
      // turned into builders.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.derivedFromCanonical = derivedFromCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.derivedFromUri = derivedFromUri.map { item -> item.toBuilder() }.toMutableList()
      it.experimental = experimental?.toBuilder()
      it.subject = subject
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
      it.typeCollected = typeCollected?.toBuilder()
      it.patientPreparation = patientPreparation.map { item -> item.toBuilder() }.toMutableList()
      it.timeAspect = timeAspect?.toBuilder()
      it.collection = collection.map { item -> item.toBuilder() }.toMutableList()
      // typeTested is copied into a new mutable list holding the same TypeTested objects. To edit
      // an item, replace it, for example with copy.
      it.typeTested = typeTested.toMutableList()
    }

  // Requiring status here means every SpecimenDefinition built from a Builder has a status.
  // Everything else defaults to null or an empty list.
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
    var identifier: Identifier.Builder? = null
    var version: String.Builder? = null
    /**
     * Held as a finished choice value. Assign, for example,
     * SpecimenDefinition.VersionAlgorithm.Coding(coding) to pick the coded form.
     */
    var versionAlgorithm: SpecimenDefinition.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var derivedFromCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var derivedFromUri: MutableList<Uri.Builder> = mutableListOf()
    var experimental: Boolean.Builder? = null
    /**
     * To set subject, wrap a value first, for example SpecimenDefinition.Subject.Reference(ref),
     * since the field takes the sealed wrapper and not a Reference.
     */
    var subject: SpecimenDefinition.Subject? = null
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
    var typeCollected: CodeableConcept.Builder? = null
    var patientPreparation: MutableList<CodeableConcept.Builder> = mutableListOf()
    var timeAspect: String.Builder? = null
    var collection: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Holds finished TypeTested parts rather than builders, unlike the coded lists above.
     */
    var typeTested: MutableList<SpecimenDefinition.TypeTested> = mutableListOf()

    /**
     * Each call rebuilds nested builders and copies typeTested with toList, so the result does not
     * change when the builder is edited afterwards.
     */
    override fun build(): SpecimenDefinition =
      SpecimenDefinition(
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
        derivedFromCanonical = derivedFromCanonical.map { it.build() },
        derivedFromUri = derivedFromUri.map { it.build() },
        status = status,
        experimental = experimental?.build(),
        subject = subject,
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
        typeCollected = typeCollected?.build(),
        patientPreparation = patientPreparation.map { it.build() },
        timeAspect = timeAspect?.build(),
        collection = collection.map { it.build() },
        typeTested = typeTested.toList(),
      )
  }

  // Codes used by TypeTested.preference, with Preferred and Alternate as the only constants.
  // toString returns the lowercase code.
  enum class SpecimenContainedPreference(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preferred("preferred", "http://hl7.org/fhir/specimen-contained-preference", "Preferred"),
    Alternate("alternate", "http://hl7.org/fhir/specimen-contained-preference", "Alternate");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly, so fromCode("alternate") gives Alternate and
       * fromCode("Alternate") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SpecimenContainedPreference =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SpecimenContainedPreference")
    }
  }

  // Subject is either a coded concept or a reference. The nested class names shadow the model
  // CodeableConcept and Reference, so the wrapped values are fully qualified.
  @Serializable(with = SpecimenDefinitionSubjectSerializer::class)
  sealed interface Subject {
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : SpecimenDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : SpecimenDefinition.Subject

    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * Returns the CodeableConcept wrapper whenever a concept is given, even if a reference is
       * also given. It returns the Reference wrapper only when the concept is null, and null when
       * both are null.
       */
      internal fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r5.Reference?,
      ): SpecimenDefinition.Subject? =
        when {
          subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> Reference(subjectReference)
          else -> null
        }
    }
  }

  // One tested specimen type. preference is the only required field; all other fields may be null
  // or empty.
  @Serializable(with = SpecimenDefinitionTypeTestedSerializer::class)
  data class TypeTested(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val isDerived: Boolean? = null,
    val type: CodeableConcept? = null,
    val preference: Enumeration<SpecimenDefinition.SpecimenContainedPreference>,
    val container: SpecimenDefinition.TypeTested.Container? = null,
    val requirement: Markdown? = null,
    val retentionTime: Duration? = null,
    val singleUse: Boolean? = null,
    val rejectionCriterion: List<CodeableConcept> = emptyList(),
    val handling: List<SpecimenDefinition.TypeTested.Handling> = emptyList(),
    val testingDestination: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {

    /**
     * The container for a tested type. minimumVolume is a choice of quantity or text, and additive
     * is a list of Additive parts.
     */
    @Serializable(with = SpecimenDefinitionTypeTestedContainerSerializer::class)
    data class Container(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val material: CodeableConcept? = null,
      val type: CodeableConcept? = null,
      val cap: CodeableConcept? = null,
      val description: Markdown? = null,
      val capacity: Quantity? = null,
      val minimumVolume: SpecimenDefinition.TypeTested.Container.MinimumVolume? = null,
      val additive: List<SpecimenDefinition.TypeTested.Container.Additive> = emptyList(),
      val preparation: Markdown? = null,
    ) : BackboneElement() {

      /**
       * Wraps one additive. Its single field is required, and its type is the nested sealed
       * interface of the same name, hence the long qualified type.
       */
      @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveSerializer::class)
      data class Additive(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val additive: SpecimenDefinition.TypeTested.Container.Additive.Additive,
      ) : BackboneElement() {

        /**
         * The additive is either a coded concept or a reference, wrapped the same way as the other
         * choice fields.
         */
        @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer::class)
        sealed interface Additive {
          data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : SpecimenDefinition.TypeTested.Container.Additive.Additive
          data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : SpecimenDefinition.TypeTested.Container.Additive.Additive

          /**
           * Casts with as?, so asReference on a CodeableConcept wrapper returns null.
           */
          fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
          fun asReference(): Reference? = this as? Reference

          companion object {
            /**
             * Checks the concept first: both set gives the CodeableConcept wrapper, only a
             * reference gives the Reference wrapper, and neither gives null. A null result must be
             * handled before building an Additive, since its additive field is non-null.
             */
            internal fun from(
              additiveCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
              additiveReference: dev.ohs.fhir.model.r5.Reference?,
            ): SpecimenDefinition.TypeTested.Container.Additive.Additive? =
              when {
                additiveCodeableConcept != null -> CodeableConcept(additiveCodeableConcept)
                additiveReference != null -> Reference(additiveReference)
                else -> null
              }
          }
        }
      }

      /**
       * Minimum volume is either a Quantity or free text. The String variant shadows the package
       * String inside this interface, so the wrapped value names dev.ohs.fhir.model.r5.String in
       * full.
       */
      @Serializable(with = SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer::class)
      sealed interface MinimumVolume {
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : SpecimenDefinition.TypeTested.Container.MinimumVolume
        data class String(val value: dev.ohs.fhir.model.r5.String) : SpecimenDefinition.TypeTested.Container.MinimumVolume

        /**
         * asString returns the wrapper, not its text; read its value property to get the model
         * String.
         */
        fun asQuantity(): Quantity? = this as? Quantity
        fun asString(): String? = this as? String

        companion object {
          /**
           * Quantity wins when both are given. For example, a quantity plus a text value yields
           * the Quantity wrapper, and the text is dropped.
           */
          internal fun from(
            minimumVolumeQuantity: dev.ohs.fhir.model.r5.Quantity?,
            minimumVolumeString: dev.ohs.fhir.model.r5.String?,
          ): SpecimenDefinition.TypeTested.Container.MinimumVolume? =
            when {
              minimumVolumeQuantity != null -> Quantity(minimumVolumeQuantity)
              minimumVolumeString != null -> String(minimumVolumeString)
              else -> null
            }
        }
      }
    }

    /**
     * Handling rules for a tested type. Every field is optional, so Handling() with no arguments
     * is valid.
     */
    @Serializable(with = SpecimenDefinitionTypeTestedHandlingSerializer::class)
    data class Handling(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val temperatureQualifier: CodeableConcept? = null,
      val temperatureRange: Range? = null,
      val maxDuration: Duration? = null,
      val instruction: Markdown? = null,
    ) : BackboneElement()
  }

  // The version algorithm is either a String element or a Coding. asString and asCoding return
  // null for the other variant.
  @Serializable(with = SpecimenDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : SpecimenDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : SpecimenDefinition.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * String is checked first, so when both are set the Coding is ignored. When neither is set,
       * the result is null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): SpecimenDefinition.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
