/*
 * Models a family member history resource as an immutable data class with a matching mutable
 * Builder. It also holds a nested Condition backbone element, sealed choice types for born, age,
 * deceased and condition onset, and the FamilyHistoryStatus code enum. toBuilder turns each nested
 * element into its builder and Builder.build reverses that, so a round trip gives an equal
 * resource while edits go through the builder. The choice types stay finished values in both
 * forms, and each has a from factory that picks one variant from several nullable candidates.
 * Status, patient and relationship are required and must be passed to the Builder constructor;
 * every other field defaults to null or an empty list.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.FamilyMemberHistoryAgeSerializer
import dev.ohs.fhir.model.r4b.serializers.FamilyMemberHistoryBornSerializer
import dev.ohs.fhir.model.r4b.serializers.FamilyMemberHistoryConditionOnsetSerializer
import dev.ohs.fhir.model.r4b.serializers.FamilyMemberHistoryConditionSerializer
import dev.ohs.fhir.model.r4b.serializers.FamilyMemberHistoryDeceasedSerializer
import dev.ohs.fhir.model.r4b.serializers.FamilyMemberHistorySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Information about patient's relatives, relevant for patient. */
@SerialName("FamilyMemberHistory")
@Serializable(with = FamilyMemberHistorySerializer::class)
data class FamilyMemberHistory(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val status: Enumeration<FamilyMemberHistory.FamilyHistoryStatus>,
  val dataAbsentReason: CodeableConcept? = null,
  val patient: Reference,
  val date: DateTime? = null,
  val name: dev.ohs.fhir.model.r4b.String? = null,
  val relationship: CodeableConcept,
  val sex: CodeableConcept? = null,
  val born: FamilyMemberHistory.Born? = null,
  val age: FamilyMemberHistory.Age? = null,
  val estimatedAge: dev.ohs.fhir.model.r4b.Boolean? = null,
  val deceased: FamilyMemberHistory.Deceased? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val condition: List<FamilyMemberHistory.Condition> = emptyList(),
) : DomainResource() {
  /**
   * The three required fields go into the Builder constructor. patient and relationship are passed
   * as builders, while status is passed as the same Enumeration object because it has no builder
   * here. Optional single elements use ?.toBuilder(), so null stays null. Each list is mapped into
   * a fresh mutable list of builders, which keeps later edits on the builder from reaching this
   * instance.
   */
  override fun toBuilder(): Builder = Builder(status, patient.toBuilder(), relationship.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // contained holds arbitrary Resource objects, so it.toBuilder() is dispatched to each
    // element's own runtime type, and the list becomes Resource.Builder entries.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.dataAbsentReason = dataAbsentReason?.toBuilder()
    b.date = date?.toBuilder()
    b.name = name?.toBuilder()
    b.sex = sex?.toBuilder()
    // born, age and deceased are sealed choice values with no builder, so the builder receives the
    // same objects by reference.
    b.born = born
    b.age = age
    b.estimatedAge = estimatedAge?.toBuilder()
    b.deceased = deceased
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.condition = condition.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Required fields are constructor arguments, so a builder can never lack them; all other fields
   * start as null or an empty list. Overrides build() from DomainResource.Builder, so the override
   * returns a FamilyMemberHistory even when called through the base builder type.
   */
  open class Builder(
    open var status: Enumeration<FamilyMemberHistory.FamilyHistoryStatus>,
    open var patient: Reference.Builder,
    open var relationship: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    /**
     * Unlike the other optional fields, id is a plain kotlin.String rather than a builder and is
     * copied as is.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var dataAbsentReason: CodeableConcept.Builder? = null
    open var date: DateTime.Builder? = null
    open var name: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var sex: CodeableConcept.Builder? = null
    /**
     * Choice fields hold finished values; to change one, assign a new variant such as
     * FamilyMemberHistory.Age.String wrapping a model String.
     */
    open var born: FamilyMemberHistory.Born? = null
    open var age: FamilyMemberHistory.Age? = null
    open var estimatedAge: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var deceased: FamilyMemberHistory.Deceased? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var condition: MutableList<FamilyMemberHistory.Condition.Builder> = mutableListOf()

    /**
     * Builds every nested builder again on each call, so repeated calls produce equal but distinct
     * resources. patient and relationship are always built. Optional builders are built only when
     * non-null, and empty builder lists yield empty lists.
     */
    override fun build(): FamilyMemberHistory = FamilyMemberHistory(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      instantiatesCanonical = instantiatesCanonical.map { it.build() },
      instantiatesUri = instantiatesUri.map { it.build() },
      status = status,
      dataAbsentReason = dataAbsentReason?.build(),
      patient = patient.build(),
      date = date?.build(),
      name = name?.build(),
      relationship = relationship.build(),
      sex = sex?.build(),
      born = born,
      age = age,
      estimatedAge = estimatedAge?.build(),
      deceased = deceased,
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      note = note.map { it.build() },
      condition = condition.map { it.build() },
    )
  }

  /**
   * Choice for the relative's age: a structured Age, a Range or free text. Because the variants
   * are named Age, Range and String, the wrapped types need their full package path inside this
   * interface.
   */
  @Serializable(with = FamilyMemberHistoryAgeSerializer::class)
  sealed interface Age {
    /**
     * Safe-cast accessors: each returns this when it is that variant and null otherwise.
     */
    fun asAge(): FamilyMemberHistory.Age.Age? = this as? FamilyMemberHistory.Age.Age
    fun asRange(): FamilyMemberHistory.Age.Range? = this as? FamilyMemberHistory.Age.Range
    fun asString(): FamilyMemberHistory.Age.String? = this as? FamilyMemberHistory.Age.String

    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : FamilyMemberHistory.Age
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : FamilyMemberHistory.Age
    data class String(val value: dev.ohs.fhir.model.r4b.String) : FamilyMemberHistory.Age

    companion object {
      /**
       * Returns a wrapper for the first non-null candidate in the order age, range, string, or
       * null when all three are null. For example, given both a range and a string, the Range
       * variant is returned and the string is dropped.
       */
      fun from(
        ageValue: dev.ohs.fhir.model.r4b.Age?,
        rangeValue: dev.ohs.fhir.model.r4b.Range?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
      ): FamilyMemberHistory.Age? = when {
        ageValue != null -> FamilyMemberHistory.Age.Age(ageValue)
        rangeValue != null -> FamilyMemberHistory.Age.Range(rangeValue)
        stringValue != null -> FamilyMemberHistory.Age.String(stringValue)
        else -> null
      }
    }
  }

  /**
   * Choice for when the relative was born: a Period, a Date or free text, with the same safe-cast
   * accessors as Age.
   */
  @Serializable(with = FamilyMemberHistoryBornSerializer::class)
  sealed interface Born {
    fun asPeriod(): FamilyMemberHistory.Born.Period? = this as? FamilyMemberHistory.Born.Period
    fun asDate(): FamilyMemberHistory.Born.Date? = this as? FamilyMemberHistory.Born.Date
    fun asString(): FamilyMemberHistory.Born.String? = this as? FamilyMemberHistory.Born.String

    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : FamilyMemberHistory.Born
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : FamilyMemberHistory.Born
    data class String(val value: dev.ohs.fhir.model.r4b.String) : FamilyMemberHistory.Born

    companion object {
      /**
       * Precedence is period, then date, then string: a non-null period hides any date passed with
       * it, and all null gives null.
       */
      fun from(
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        dateValue: dev.ohs.fhir.model.r4b.Date?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
      ): FamilyMemberHistory.Born? = when {
        periodValue != null -> FamilyMemberHistory.Born.Period(periodValue)
        dateValue != null -> FamilyMemberHistory.Born.Date(dateValue)
        stringValue != null -> FamilyMemberHistory.Born.String(stringValue)
        else -> null
      }
    }
  }

  /**
   * Backbone element for one condition of the relative, in which only code is required. Its
   * toBuilder and Builder follow the same pattern as the outer resource: builders for nested
   * elements, with the Onset choice passed through unchanged.
   */
  @Serializable(with = FamilyMemberHistoryConditionSerializer::class)
  data class Condition(
    val code: CodeableConcept,
    val contributedToDeath: dev.ohs.fhir.model.r4b.Boolean? = null,
    val onset: FamilyMemberHistory.Condition.Onset? = null,
    val note: List<Annotation> = emptyList(),
    val outcome: CodeableConcept? = null,
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
  ) : BackboneElement() {
    /**
     * code goes into the Builder constructor as a builder. note and both extension lists are
     * copied into new mutable lists, so edits on the builder stay separate from this Condition.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.contributedToDeath = contributedToDeath?.toBuilder()
      b.onset = onset
      b.note = note.map { it.toBuilder() }.toMutableList()
      b.outcome = outcome?.toBuilder()
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Unlike the resource Builder, this one extends no base builder, so build() is declared here
     * rather than overridden.
     */
    open class Builder(
      open var code: CodeableConcept.Builder,
    ) {
      open var contributedToDeath: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
      open var onset: FamilyMemberHistory.Condition.Onset? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()
      open var outcome: CodeableConcept.Builder? = null
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Produces a new Condition on every call. onset is passed through as the same object, while
       * every other nested builder is built again.
       */
      open fun build(): FamilyMemberHistory.Condition = FamilyMemberHistory.Condition(
        code = code.build(),
        contributedToDeath = contributedToDeath?.build(),
        onset = onset,
        note = note.map { it.build() },
        outcome = outcome?.build(),
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
      )
    }

    /**
     * Choice for when the condition began: an Age, a Range, a Period or free text.
     */
    @Serializable(with = FamilyMemberHistoryConditionOnsetSerializer::class)
    sealed interface Onset {
      fun asAge(): FamilyMemberHistory.Condition.Onset.Age? = this as? FamilyMemberHistory.Condition.Onset.Age
      fun asRange(): FamilyMemberHistory.Condition.Onset.Range? = this as? FamilyMemberHistory.Condition.Onset.Range
      fun asPeriod(): FamilyMemberHistory.Condition.Onset.Period? = this as? FamilyMemberHistory.Condition.Onset.Period
      fun asString(): FamilyMemberHistory.Condition.Onset.String? = this as? FamilyMemberHistory.Condition.Onset.String

      data class Age(val value: dev.ohs.fhir.model.r4b.Age) : FamilyMemberHistory.Condition.Onset
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : FamilyMemberHistory.Condition.Onset
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : FamilyMemberHistory.Condition.Onset
      data class String(val value: dev.ohs.fhir.model.r4b.String) : FamilyMemberHistory.Condition.Onset

      companion object {
        /**
         * Checks the candidates in the order age, range, period, string and returns a wrapper for
         * the first non-null one. For example, an age plus a period yields the Age variant.
         * Returns null when all four are null.
         */
        fun from(
          ageValue: dev.ohs.fhir.model.r4b.Age?,
          rangeValue: dev.ohs.fhir.model.r4b.Range?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
        ): FamilyMemberHistory.Condition.Onset? = when {
          ageValue != null -> FamilyMemberHistory.Condition.Onset.Age(ageValue)
          rangeValue != null -> FamilyMemberHistory.Condition.Onset.Range(rangeValue)
          periodValue != null -> FamilyMemberHistory.Condition.Onset.Period(periodValue)
          stringValue != null -> FamilyMemberHistory.Condition.Onset.String(stringValue)
          else -> null
        }
      }
    }
  }

  /**
   * Choice for whether or when the relative died: a Boolean flag, an Age, a Range, a Date or free
   * text.
   */
  @Serializable(with = FamilyMemberHistoryDeceasedSerializer::class)
  sealed interface Deceased {
    fun asBoolean(): FamilyMemberHistory.Deceased.Boolean? = this as? FamilyMemberHistory.Deceased.Boolean
    fun asAge(): FamilyMemberHistory.Deceased.Age? = this as? FamilyMemberHistory.Deceased.Age
    fun asRange(): FamilyMemberHistory.Deceased.Range? = this as? FamilyMemberHistory.Deceased.Range
    fun asDate(): FamilyMemberHistory.Deceased.Date? = this as? FamilyMemberHistory.Deceased.Date
    fun asString(): FamilyMemberHistory.Deceased.String? = this as? FamilyMemberHistory.Deceased.String

    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : FamilyMemberHistory.Deceased
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : FamilyMemberHistory.Deceased
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : FamilyMemberHistory.Deceased
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : FamilyMemberHistory.Deceased
    data class String(val value: dev.ohs.fhir.model.r4b.String) : FamilyMemberHistory.Deceased

    companion object {
      /**
       * Boolean is checked first, so a deceased flag passed together with a date yields the
       * Boolean variant and the date is dropped. The remaining order is age, range, date, string,
       * and all null gives null.
       */
      fun from(
        booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        ageValue: dev.ohs.fhir.model.r4b.Age?,
        rangeValue: dev.ohs.fhir.model.r4b.Range?,
        dateValue: dev.ohs.fhir.model.r4b.Date?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
      ): FamilyMemberHistory.Deceased? = when {
        booleanValue != null -> FamilyMemberHistory.Deceased.Boolean(booleanValue)
        ageValue != null -> FamilyMemberHistory.Deceased.Age(ageValue)
        rangeValue != null -> FamilyMemberHistory.Deceased.Range(rangeValue)
        dateValue != null -> FamilyMemberHistory.Deceased.Date(dateValue)
        stringValue != null -> FamilyMemberHistory.Deceased.String(stringValue)
        else -> null
      }
    }
  }

  /**
   * Closed set of status codes. Each entry carries its code, a code system string that all four
   * entries share, and a display label; display is nullable in the type, though every entry here
   * sets it.
   */
  enum class FamilyHistoryStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Partial("partial", "http://hl7.org/fhir/history-status", "Partial"),
    Completed("completed", "http://hl7.org/fhir/history-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/history-status", "Entered in Error"),
    Health_Unknown("health-unknown", "http://hl7.org/fhir/history-status", "Health Unknown"),
    ;

    /**
     * Returns the code, not the entry name: Entered_In_Error prints as entered-in-error, which
     * differs from its name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps an exact, case-sensitive code back to its entry, for example health-unknown to
       * Health_Unknown. Any other string, including Partial with a capital letter or a display
       * label such as Entered in Error, throws IllegalArgumentException with the code in the
       * message.
       */
      fun fromCode(code: kotlin.String): FamilyHistoryStatus =
        when (code) {
          "partial" -> Partial
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "health-unknown" -> Health_Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum FamilyHistoryStatus")
        }
    }
  }
}
