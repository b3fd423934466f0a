/*
 * Models an evidence-variable resource as immutable data classes, each paired with a mutable
 * Builder, plus closed choice types and code-backed enums for its coded fields. toBuilder turns a
 * value into a builder: each nested value becomes a nested builder and each list becomes a fresh
 * mutable list of child builders. build walks the same shape back, calling build on each child.
 * Required elements (status, and each characteristic's definition) are Builder constructor
 * parameters, so no builder can exist without them. Each type hands its serialization to the
 * serializer class named in its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCategorySerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCategoryValueSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCharacteristicDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCharacteristicTimeFromStartSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A definition of an exposure, outcome, or other variable. */
@SerialName("EvidenceVariable")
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
  val name: String? = null,
  val title: String? = null,
  val shortTitle: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val date: DateTime? = null,
  val description: Markdown? = null,
  val note: List<Annotation> = emptyList(),
  val useContext: List<UsageContext> = emptyList(),
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val actual: Boolean? = null,
  val characteristicCombination: Enumeration<EvidenceVariable.CharacteristicCombination>? = null,
  val characteristic: List<EvidenceVariable.Characteristic> = emptyList(),
  val handling: Enumeration<EvidenceVariable.EvidenceVariableHandling>? = null,
  val category: List<EvidenceVariable.Category> = emptyList(),
) : DomainResource() {
  // Rebuilds this resource as an editable Builder. status goes to the constructor because build
  // cannot run without it. Each optional child is converted with its own toBuilder, and a null
  // child stays null. Each list is mapped into a new MutableList of builders, so adding or
  // removing entries on the builder leaves this instance's lists untouched. Whether a child
  // builder shares state with its source depends on that child's toBuilder.
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.shortTitle = shortTitle?.toBuilder()
    b.subtitle = subtitle?.toBuilder()
    b.date = date?.toBuilder()
    b.description = description?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    b.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
    b.actual = actual?.toBuilder()
    // Enumeration values have no builder in this model, so the builder and this instance refer to
    // the same Enumeration object; handling below is treated the same way.
    b.characteristicCombination = characteristicCombination
    b.characteristic = characteristic.map { it.toBuilder() }.toMutableList()
    b.handling = handling
    b.category = category.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of EvidenceVariable. status is the only constructor parameter because it
  // is the only field of the data class without a default. Every other property starts as null or
  // an empty list, matching those defaults, so building a fresh builder gives a resource that
  // holds just a status.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Text fields use this package's own String type and its Builder, not kotlin.String; only id
     * is a raw kotlin.String.
     */
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var shortTitle: String.Builder? = null
    open var subtitle: String.Builder? = null
    open var date: DateTime.Builder? = null
    open var description: Markdown.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var actual: Boolean.Builder? = null
    open var characteristicCombination: Enumeration<EvidenceVariable.CharacteristicCombination>? = null
    open var characteristic: MutableList<EvidenceVariable.Characteristic.Builder> = mutableListOf()
    open var handling: Enumeration<EvidenceVariable.EvidenceVariableHandling>? = null
    open var category: MutableList<EvidenceVariable.Category.Builder> = mutableListOf()

    /**
     * Assembles a new EvidenceVariable from the current builder state. Each nullable child builder
     * is built, or left null when unset, and each list of builders is mapped in order to a
     * read-only list of built values. status and the enum fields pass through unchanged. Each call
     * constructs a new top-level instance, so calling build twice gives two separate objects.
     */
    override fun build(): EvidenceVariable = EvidenceVariable(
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
      name = name?.build(),
      title = title?.build(),
      shortTitle = shortTitle?.build(),
      subtitle = subtitle?.build(),
      status = status,
      date = date?.build(),
      description = description?.build(),
      note = note.map { it.build() },
      useContext = useContext.map { it.build() },
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      author = author.map { it.build() },
      editor = editor.map { it.build() },
      reviewer = reviewer.map { it.build() },
      endorser = endorser.map { it.build() },
      relatedArtifact = relatedArtifact.map { it.build() },
      actual = actual?.build(),
      characteristicCombination = characteristicCombination,
      characteristic = characteristic.map { it.build() },
      handling = handling,
      category = category.map { it.build() },
    )
  }

  // Labels one category of the variable with a name and a value of one of three kinds. No field is
  // required, so its Builder takes no constructor arguments.
  @Serializable(with = EvidenceVariableCategorySerializer::class)
  data class Category(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val value: EvidenceVariable.Category.Value? = null,
  ) : BackboneElement() {
    /**
     * Copies id, extensions and name into a new Builder. value is a sealed choice with no builder,
     * so it is handed over as the same object.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.value = value
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null
      open var value: EvidenceVariable.Category.Value? = null

      open fun build(): EvidenceVariable.Category = EvidenceVariable.Category(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name?.build(),
        value = value,
      )
    }

    /**
     * Closed choice for a category value: a CodeableConcept, a Quantity or a Range, each in its
     * own wrapper subtype, so a when over Value can be exhaustive without an else branch.
     */
    @Serializable(with = EvidenceVariableCategoryValueSerializer::class)
    sealed interface Value {
      /**
       * Each accessor is a safe cast that returns the wrapper when this value is of that kind and
       * null otherwise; for example, asQuantity() on a Range wrapper gives null.
       */
      fun asCodeableConcept(): EvidenceVariable.Category.Value.CodeableConcept? = this as? EvidenceVariable.Category.Value.CodeableConcept
      fun asQuantity(): EvidenceVariable.Category.Value.Quantity? = this as? EvidenceVariable.Category.Value.Quantity
      fun asRange(): EvidenceVariable.Category.Value.Range? = this as? EvidenceVariable.Category.Value.Range

      /**
       * Inside Value the simple names CodeableConcept, Quantity and Range denote these wrappers,
       * so the wrapped model types must be written fully qualified here.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : EvidenceVariable.Category.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : EvidenceVariable.Category.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : EvidenceVariable.Category.Value

      companion object {
        /**
         * Collapses three optional inputs into one choice by taking the first non-null in the
         * order CodeableConcept, Quantity, Range. If a caller passes both a CodeableConcept and a
         * Quantity, the result is the CodeableConcept wrapper and the Quantity is dropped without
         * notice. If all three are null, the result is null rather than an error.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          rangeValue: dev.ohs.fhir.model.r4b.Range?,
        ): EvidenceVariable.Category.Value? = when {
          codeableConceptValue != null -> EvidenceVariable.Category.Value.CodeableConcept(codeableConceptValue)
          quantityValue != null -> EvidenceVariable.Category.Value.Quantity(quantityValue)
          rangeValue != null -> EvidenceVariable.Category.Value.Range(rangeValue)
          else -> null
        }
      }
    }
  }

  // Describes one characteristic of the variable. definition has no default and is the Builder's
  // only constructor argument, so every characteristic carries one definition of one of four
  // kinds. The remaining fields are optional, including the time window held in TimeFromStart.
  @Serializable(with = EvidenceVariableCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val definition: EvidenceVariable.Characteristic.Definition,
    val method: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val device: dev.ohs.fhir.model.r4b.Reference? = null,
    val exclude: Boolean? = null,
    val timeFromStart: EvidenceVariable.Characteristic.TimeFromStart? = null,
    val groupMeasure: Enumeration<EvidenceVariable.GroupMeasure>? = null,
  ) : BackboneElement() {
    /**
     * Starts the Builder with the existing definition object. It then converts each optional child
     * with its own toBuilder; groupMeasure is passed on as the same Enumeration.
     */
    open fun toBuilder(): Builder = Builder(definition).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.method = method?.toBuilder()
      b.device = device?.toBuilder()
      b.exclude = exclude?.toBuilder()
      b.timeFromStart = timeFromStart?.toBuilder()
      b.groupMeasure = groupMeasure
    }

    /**
     * definition is a non-null open var, so it can be swapped on the builder but never left unset.
     */
    open class Builder(
      open var definition: EvidenceVariable.Characteristic.Definition,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var method: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var device: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var exclude: Boolean.Builder? = null
      open var timeFromStart: EvidenceVariable.Characteristic.TimeFromStart.Builder? = null
      open var groupMeasure: Enumeration<EvidenceVariable.GroupMeasure>? = null

      open fun build(): EvidenceVariable.Characteristic = EvidenceVariable.Characteristic(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        definition = definition,
        method = method?.build(),
        device = device?.build(),
        exclude = exclude?.build(),
        timeFromStart = timeFromStart?.build(),
        groupMeasure = groupMeasure,
      )
    }

    /**
     * Closed choice for what defines the characteristic: a Reference, a Canonical, a
     * CodeableConcept or an Expression, each in a wrapper subtype. Each as… accessor returns the
     * wrapper only when the value is of that kind, and null otherwise.
     */
    @Serializable(with = EvidenceVariableCharacteristicDefinitionSerializer::class)
    sealed interface Definition {
      fun asReference(): EvidenceVariable.Characteristic.Definition.Reference? = this as? EvidenceVariable.Characteristic.Definition.Reference
      fun asCanonical(): EvidenceVariable.Characteristic.Definition.Canonical? = this as? EvidenceVariable.Characteristic.Definition.Canonical
      fun asCodeableConcept(): EvidenceVariable.Characteristic.Definition.CodeableConcept? = this as? EvidenceVariable.Characteristic.Definition.CodeableConcept
      fun asExpression(): EvidenceVariable.Characteristic.Definition.Expression? = this as? EvidenceVariable.Characteristic.Definition.Expression

      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : EvidenceVariable.Characteristic.Definition
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : EvidenceVariable.Characteristic.Definition
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : EvidenceVariable.Characteristic.Definition
      data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : EvidenceVariable.Characteristic.Definition

      companion object {
        /**
         * Applies the same first-non-null rule as Category.Value.from, in the order Reference,
         * Canonical, CodeableConcept, Expression; for example, canonical and expression both set
         * gives a Canonical wrapper. The return type is nullable, while definition on
         * Characteristic and its Builder is not, so the caller must handle the all-null case
         * before using the result there.
         */
        fun from(
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
          canonicalValue: dev.ohs.fhir.model.r4b.Canonical?,
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          expressionValue: dev.ohs.fhir.model.r4b.Expression?,
        ): EvidenceVariable.Characteristic.Definition? = when {
          referenceValue != null -> EvidenceVariable.Characteristic.Definition.Reference(referenceValue)
          canonicalValue != null -> EvidenceVariable.Characteristic.Definition.Canonical(canonicalValue)
          codeableConceptValue != null -> EvidenceVariable.Characteristic.Definition.CodeableConcept(codeableConceptValue)
          expressionValue != null -> EvidenceVariable.Characteristic.Definition.Expression(expressionValue)
          else -> null
        }
      }
    }

    /**
     * Time window for a characteristic, with an optional quantity, an optional range and notes.
     * Nothing in this class limits which of quantity and range are set, so both may be present or
     * both absent.
     */
    @Serializable(with = EvidenceVariableCharacteristicTimeFromStartSerializer::class)
    data class TimeFromStart(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val description: String? = null,
      val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
      val range: dev.ohs.fhir.model.r4b.Range? = null,
      val note: List<Annotation> = emptyList(),
    ) : BackboneElement() {
      /**
       * Every field is optional, so the Builder is created empty and then filled; note becomes a
       * new mutable list of Annotation builders.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.description = description?.toBuilder()
        b.quantity = quantity?.toBuilder()
        b.range = range?.toBuilder()
        b.note = note.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var description: String.Builder? = null
        open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
        open var range: dev.ohs.fhir.model.r4b.Range.Builder? = null
        open var note: MutableList<Annotation.Builder> = mutableListOf()

        open fun build(): EvidenceVariable.Characteristic.TimeFromStart = EvidenceVariable.Characteristic.TimeFromStart(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          quantity = quantity?.build(),
          range = range?.build(),
          note = note.map { it.build() },
        )
      }
    }
  }

  // Codes for how several characteristics combine. Each constant holds the wire code, the code
  // system URI and a display label.
  enum class CharacteristicCombination(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Intersection("intersection", "http://hl7.org/fhir/characteristic-combination", "intersection"),
    Union("union", "http://hl7.org/fhir/characteristic-combination", "union"),
    ;

    /**
     * toString returns the code, so string templates and logs show the wire value. For example,
     * "$x" for Union gives union, not the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a wire code back to a constant by exact, case-sensitive match: "union" gives Union,
       * while "Union" throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): CharacteristicCombination =
        when (code) {
          "intersection" -> Intersection
          "union" -> Union
          else -> throw IllegalArgumentException("Unknown code $code for enum CharacteristicCombination")
        }
    }
  }

  // Codes for how the variable is handled. Each display differs from its code by the added word
  // variable, so display cannot stand in for code when parsing or writing values.
  enum class EvidenceVariableHandling(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Continuous("continuous", "http://hl7.org/fhir/variable-handling", "continuous variable"),
    Dichotomous("dichotomous", "http://hl7.org/fhir/variable-handling", "dichotomous variable"),
    Ordinal("ordinal", "http://hl7.org/fhir/variable-handling", "ordinal variable"),
    Polychotomous("polychotomous", "http://hl7.org/fhir/variable-handling", "polychotomous variable"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match lookup as the other fromCode functions: "ordinal" gives Ordinal,
       * and any code outside the four listed throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EvidenceVariableHandling =
        when (code) {
          "continuous" -> Continuous
          "dichotomous" -> Dichotomous
          "ordinal" -> Ordinal
          "polychotomous" -> Polychotomous
          else -> throw IllegalArgumentException("Unknown code $code for enum EvidenceVariableHandling")
        }
    }
  }

  enum class GroupMeasure(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Mean("mean", "http://hl7.org/fhir/group-measure", "Mean"),
    Median("median", "http://hl7.org/fhir/group-measure", "Median"),
    /**
     * Hyphenated codes become underscore constant names, so the code "mean-of-mean" is the
     * constant Mean_Of_Mean. Convert through code and fromCode rather than the constant name.
     */
    Mean_Of_Mean("mean-of-mean", "http://hl7.org/fhir/group-measure", "Mean of Study Means"),
    Mean_Of_Median("mean-of-median", "http://hl7.org/fhir/group-measure", "Mean of Study Medins"),
    Median_Of_Mean("median-of-mean", "http://hl7.org/fhir/group-measure", "Median of Study Means"),
    Median_Of_Median("median-of-median", "http://hl7.org/fhir/group-measure", "Median of Study Medians"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Six-way exact lookup: "median-of-mean" gives Median_Of_Mean, while "median_of_mean" or
       * "Mean" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): GroupMeasure =
        when (code) {
          "mean" -> Mean
          "median" -> Median
          "mean-of-mean" -> Mean_Of_Mean
          "mean-of-median" -> Mean_Of_Median
          "median-of-mean" -> Median_Of_Mean
          "median-of-median" -> Median_Of_Median
          else -> throw IllegalArgumentException("Unknown code $code for enum GroupMeasure")
        }
    }
  }
}
