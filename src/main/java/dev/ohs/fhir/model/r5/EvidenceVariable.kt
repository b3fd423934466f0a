/*
 * Models the FHIR R5 EvidenceVariable resource and its nested backbone elements as immutable data
 * classes, each bound to a custom kotlinx serializer. EvidenceVariable.Builder is the editing
 * path: toBuilder converts nested elements that have builders into builders, the caller changes
 * vars, and build converts them back and copies every list into a new one. Characteristic is
 * recursive through DefinitionByCombination. Its alternatives for values, events, durations and
 * instance counts are sealed interfaces whose internal from factories keep the first non-null
 * candidate, and the enums map wire codes both ways with fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCategorySerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCategoryValueSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDefinitionByCombinationSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDefinitionByTypeAndValueSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDurationSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicInstancesSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicTimeFromEventEventSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicTimeFromEventSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Root resource. Only status lacks a default, so it is the one value every construction must give.
 * Unqualified String, Boolean and Date here are the package's element types, each with its own
 * Builder, not the Kotlin types.
 */
@Serializable(with = EvidenceVariableSerializer::class)
data class EvidenceVariable(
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
  val versionAlgorithm: EvidenceVariable.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val shortTitle: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val note: List<Annotation> = emptyList(),
  val useContext: List<UsageContext> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val actual: Boolean? = null,
  val characteristic: List<EvidenceVariable.Characteristic> = emptyList(),
  val handling: Enumeration<EvidenceVariable.EvidenceVariableHandling>? = null,
  val category: List<EvidenceVariable.Category> = emptyList(),
) : DomainResource() {
  // Only status goes to the Builder constructor; everything else is assigned afterward. Fields
  // with builders are converted null-safely, and lists are mapped into new mutable lists of
  // builders. versionAlgorithm, handling, characteristic and category are carried as values,
  // because the Builder stores those types unconverted.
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
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.shortTitle = shortTitle?.toBuilder()
      // experimental is the model Boolean, so it is converted with its own toBuilder; a null stays
      // null.
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.actual = actual?.toBuilder()
      // A new mutable list holding the same Characteristic objects; their nested
      // DefinitionByCombination trees are shared, not turned into builders.
      it.characteristic = characteristic.toMutableList()
      it.handling = handling
      it.category = category.toMutableList()
    }

  // Mutable form of EvidenceVariable. status is a non-null constructor parameter, so build always
  // has it; everything else starts null or as an empty mutable list and may be set in any order.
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
    var version: String.Builder? = null
    var versionAlgorithm: EvidenceVariable.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var shortTitle: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var actual: Boolean.Builder? = null
    var characteristic: MutableList<EvidenceVariable.Characteristic> = mutableListOf()
    var handling: Enumeration<EvidenceVariable.EvidenceVariableHandling>? = null
    var category: MutableList<EvidenceVariable.Category> = mutableListOf()

    /**
     * Builds each nested builder at call time and copies each list with map or toList, so the
     * result's lists do not change when the Builder is edited afterward. Null builders give null
     * fields, and empty lists give empty lists.
     */
    override fun build(): EvidenceVariable =
      EvidenceVariable(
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
        shortTitle = shortTitle?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        note = note.map { it.build() },
        useContext = useContext.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        actual = actual?.build(),
        characteristic = characteristic.toList(),
        handling = handling,
        category = category.toList(),
      )
  }

  // Grouping of the variable. name and value are both optional, and value is a choice among
  // CodeableConcept, Quantity and Range.
  @Serializable(with = EvidenceVariableCategorySerializer::class)
  data class Category(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val value: EvidenceVariable.Category.Value? = null,
  ) : BackboneElement() {

    @Serializable(with = EvidenceVariableCategoryValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : EvidenceVariable.Category.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : EvidenceVariable.Category.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : EvidenceVariable.Category.Value

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range

      companion object {
        /**
         * Keeps the first non-null argument in the order CodeableConcept, Quantity, Range: given a
         * Quantity and a Range it returns Quantity, and given all nulls it returns null.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
        ): EvidenceVariable.Category.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            else -> null
          }
      }
    }
  }

  // One defining trait. The definition alternatives are separate nullable fields rather than one
  // sealed choice, so the constructor accepts any mix of them, including none.
  // definitionByCombination can hold further Characteristics, while instances and duration are
  // sealed choices.
  @Serializable(with = EvidenceVariableCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: Id? = null,
    val description: Markdown? = null,
    val note: List<Annotation> = emptyList(),
    val exclude: Boolean? = null,
    val definitionReference: Reference? = null,
    val definitionCanonical: Canonical? = null,
    val definitionCodeableConcept: CodeableConcept? = null,
    val definitionExpression: Expression? = null,
    val definitionId: Id? = null,
    val definitionByTypeAndValue: EvidenceVariable.Characteristic.DefinitionByTypeAndValue? = null,
    val definitionByCombination: EvidenceVariable.Characteristic.DefinitionByCombination? = null,
    val instances: EvidenceVariable.Characteristic.Instances? = null,
    val duration: EvidenceVariable.Characteristic.Duration? = null,
    val timeFromEvent: List<EvidenceVariable.Characteristic.TimeFromEvent> = emptyList(),
  ) : BackboneElement() {

    /**
     * Combines nested characteristics under a required combination code, with an optional
     * PositiveInt threshold. Each Characteristic in the list may carry its own
     * DefinitionByCombination, so the structure can nest to any depth, and code that walks it must
     * recurse.
     */
    @Serializable(with = EvidenceVariableCharacteristicDefinitionByCombinationSerializer::class)
    data class DefinitionByCombination(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: Enumeration<EvidenceVariable.CharacteristicCombination>,
      val threshold: PositiveInt? = null,
      val characteristic: List<EvidenceVariable.Characteristic> = emptyList(),
    ) : BackboneElement()

    /**
     * Defines a characteristic by a required type and a required value choice, with an optional
     * method list, device and offset.
     */
    @Serializable(with = EvidenceVariableCharacteristicDefinitionByTypeAndValueSerializer::class)
    data class DefinitionByTypeAndValue(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val method: List<CodeableConcept> = emptyList(),
      val device: Reference? = null,
      val value: EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value,
      val offset: CodeableConcept? = null,
    ) : BackboneElement() {

      /**
       * Six-way value choice. Its nested classes reuse the model type names and shadow those types
       * inside this interface, so the wrapped values and the from parameters are fully qualified.
       */
      @Serializable(with = EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSerializer::class)
      sealed interface Value {
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value
        data class Id(val value: dev.ohs.fhir.model.r5.Id) : EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value

        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asBoolean(): Boolean? = this as? Boolean
        fun asQuantity(): Quantity? = this as? Quantity
        fun asRange(): Range? = this as? Range
        fun asReference(): Reference? = this as? Reference
        fun asId(): Id? = this as? Id

        companion object {
          /**
           * Picks the first non-null of six candidates in parameter order, checking
           * valueCodeableConcept first and valueId last. For example, valueBoolean plus
           * valueReference yields Boolean, and all six null yields null.
           */
          internal fun from(
            valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
            valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
            valueRange: dev.ohs.fhir.model.r5.Range?,
            valueReference: dev.ohs.fhir.model.r5.Reference?,
            valueId: dev.ohs.fhir.model.r5.Id?,
          ): EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value? =
            when {
              valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
              valueBoolean != null -> Boolean(valueBoolean)
              valueQuantity != null -> Quantity(valueQuantity)
              valueRange != null -> Range(valueRange)
              valueReference != null -> Reference(valueReference)
              valueId != null -> Id(valueId)
              else -> null
            }
        }
      }
    }

    /**
     * Duration held as either a Quantity or a Range; asQuantity and asRange return null for the
     * case that is not held.
     */
    @Serializable(with = EvidenceVariableCharacteristicDurationSerializer::class)
    sealed interface Duration {
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : EvidenceVariable.Characteristic.Duration
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : EvidenceVariable.Characteristic.Duration

      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range

      companion object {
        /**
         * Quantity takes precedence: if both durationQuantity and durationRange are given, the
         * range is ignored, and if neither is given the result is null.
         */
        internal fun from(
          durationQuantity: dev.ohs.fhir.model.r5.Quantity?,
          durationRange: dev.ohs.fhir.model.r5.Range?,
        ): EvidenceVariable.Characteristic.Duration? =
          when {
            durationQuantity != null -> Quantity(durationQuantity)
            durationRange != null -> Range(durationRange)
            else -> null
          }
      }
    }

    /**
     * Number of instances as either a Quantity or a Range, with the same shape and accessors as
     * Duration.
     */
    @Serializable(with = EvidenceVariableCharacteristicInstancesSerializer::class)
    sealed interface Instances {
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : EvidenceVariable.Characteristic.Instances
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : EvidenceVariable.Characteristic.Instances

      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range

      companion object {
        /**
         * Same first-non-null rule as Duration: instancesQuantity is checked before
         * instancesRange, and two nulls give null.
         */
        internal fun from(
          instancesQuantity: dev.ohs.fhir.model.r5.Quantity?,
          instancesRange: dev.ohs.fhir.model.r5.Range?,
        ): EvidenceVariable.Characteristic.Instances? =
          when {
            instancesQuantity != null -> Quantity(instancesQuantity)
            instancesRange != null -> Range(instancesRange)
            else -> null
          }
      }
    }

    /**
     * Timing relative to an event. event is a sealed choice, while quantity and range are two
     * separate nullable fields, so both may be set on the same instance.
     */
    @Serializable(with = EvidenceVariableCharacteristicTimeFromEventSerializer::class)
    data class TimeFromEvent(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val description: Markdown? = null,
      val note: List<Annotation> = emptyList(),
      val event: EvidenceVariable.Characteristic.TimeFromEvent.Event? = null,
      val quantity: Quantity? = null,
      val range: Range? = null,
    ) : BackboneElement() {

      /**
       * Event choice of four kinds. The nested names shadow the model types, so the wrapped values
       * are fully qualified.
       */
      @Serializable(with = EvidenceVariableCharacteristicTimeFromEventEventSerializer::class)
      sealed interface Event {
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : EvidenceVariable.Characteristic.TimeFromEvent.Event
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : EvidenceVariable.Characteristic.TimeFromEvent.Event
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : EvidenceVariable.Characteristic.TimeFromEvent.Event
        data class Id(val value: dev.ohs.fhir.model.r5.Id) : EvidenceVariable.Characteristic.TimeFromEvent.Event

        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asReference(): Reference? = this as? Reference
        fun asDateTime(): DateTime? = this as? DateTime
        fun asId(): Id? = this as? Id

        companion object {
          /**
           * Checks candidates in the order CodeableConcept, Reference, DateTime, eventId and
           * returns the first non-null as its wrapper, or null when all four are null; a Reference
           * plus a DateTime yields Reference.
           */
          internal fun from(
            eventCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            eventReference: dev.ohs.fhir.model.r5.Reference?,
            eventDateTime: dev.ohs.fhir.model.r5.DateTime?,
            eventId: dev.ohs.fhir.model.r5.Id?,
          ): EvidenceVariable.Characteristic.TimeFromEvent.Event? =
            when {
              eventCodeableConcept != null -> CodeableConcept(eventCodeableConcept)
              eventReference != null -> Reference(eventReference)
              eventDateTime != null -> DateTime(eventDateTime)
              eventId != null -> Id(eventId)
              else -> null
            }
        }
      }
    }
  }

  // Ways to combine characteristics. Entry names use underscores while codes use hyphens, so
  // lookups must pass the code, such as all-of, not the entry name All_Of.
  enum class CharacteristicCombination(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    All_Of("all-of", "http://hl7.org/fhir/characteristic-combination", "All of"),
    Any_Of("any-of", "http://hl7.org/fhir/characteristic-combination", "Any of"),
    At_Least("at-least", "http://hl7.org/fhir/characteristic-combination", "At least"),
    At_Most("at-most", "http://hl7.org/fhir/characteristic-combination", "At most"),
    Statistical("statistical", "http://hl7.org/fhir/characteristic-combination", "Statistical"),
    Net_Effect("net-effect", "http://hl7.org/fhir/characteristic-combination", "Net effect"),
    Dataset("dataset", "http://hl7.org/fhir/characteristic-combination", "Dataset");

    /**
     * Returns the hyphenated code, so printing Any_Of gives any-of.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive scan over the seven entries: fromCode("at-least") gives At_Least,
       * while "at_least" or "AT-LEAST" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CharacteristicCombination =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CharacteristicCombination")
    }
  }

  // Statistical handling of the variable, held by the optional handling field inside an
  // Enumeration.
  enum class EvidenceVariableHandling(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Continuous("continuous", "http://hl7.org/fhir/variable-handling", "continuous variable"),
    Dichotomous("dichotomous", "http://hl7.org/fhir/variable-handling", "dichotomous variable"),
    Ordinal("ordinal", "http://hl7.org/fhir/variable-handling", "ordinal variable"),
    Polychotomous("polychotomous", "http://hl7.org/fhir/variable-handling", "polychotomous variable");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches codes exactly, so fromCode("ordinal") gives Ordinal while "Ordinal" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EvidenceVariableHandling =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EvidenceVariableHandling")
    }
  }

  // Version algorithm as either a free string or a Coding. Inside this interface the nested String
  // class shadows the model String, so asString returns the wrapper, and the wrapped value is
  // fully qualified.
  @Serializable(with = EvidenceVariableVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : EvidenceVariable.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : EvidenceVariable.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * String takes precedence over Coding: both set yields String, only a Coding yields Coding,
       * and both null yields null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): EvidenceVariable.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
