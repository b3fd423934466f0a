/*
 * Models one relative's health history as an immutable resource. status, patient and relationship
 * are required, and all list fields default to empty. toBuilder and Builder.build convert to and
 * from a mutable form. Fields that accept one of several types (born, age, deceased, condition
 * onset, procedure performed) are sealed interfaces of wrapper variants. Each interface has a from
 * factory that keeps the first non-null candidate. Condition, Procedure and Participant are nested
 * elements held as finished values. FamilyHistoryStatus maps the status codes to enum constants.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryAgeSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryBornSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryConditionOnsetSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryConditionSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryDeceasedSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryProcedurePerformedSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistorySerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Encoding goes through the named custom serializer. Within this package, String means the model
 * type, so name is a model String while id is declared kotlin.String.
 */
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
  val participant: List<FamilyMemberHistory.Participant> = emptyList(),
  val name: String? = null,
  val relationship: CodeableConcept,
  val sex: CodeableConcept? = null,
  val born: FamilyMemberHistory.Born? = null,
  val age: FamilyMemberHistory.Age? = null,
  val estimatedAge: Boolean? = null,
  val deceased: FamilyMemberHistory.Deceased? = null,
  val reason: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val condition: List<FamilyMemberHistory.Condition> = emptyList(),
  val procedure: List<FamilyMemberHistory.Procedure> = emptyList(),
) : DomainResource() {
  /**
   * Passes the three required fields to the Builder constructor: status as is, patient and
   * relationship as new builders. Fields with builder types are converted recursively. The choice
   * fields and the participant, condition and procedure elements are copied as the same objects,
   * because they are kept as finished values.
   */
  override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder(), relationship.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesUri = instantiatesUri.map { item -> item.toBuilder() }.toMutableList()
      it.dataAbsentReason = dataAbsentReason?.toBuilder()
      it.date = date?.toBuilder()
      // Copies the list, not the elements. The builder gets its own list, but each Participant
      // object is shared with this instance.
      it.participant = participant.toMutableList()
      it.name = name?.toBuilder()
      it.sex = sex?.toBuilder()
      // The choice wrappers are immutable data classes with no builder form, so they are assigned
      // directly.
      it.born = born
      it.age = age
      it.estimatedAge = estimatedAge?.toBuilder()
      it.deceased = deceased
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.condition = condition.toMutableList()
      it.procedure = procedure.toMutableList()
    }

  /**
   * The required fields are constructor parameters, so a builder cannot exist without them and
   * build always has values for them.
   */
  class Builder(
    var status: Enumeration<FamilyMemberHistory.FamilyHistoryStatus>,
    var patient: Reference.Builder,
    var relationship: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    var dataAbsentReason: CodeableConcept.Builder? = null
    var date: DateTime.Builder? = null
    /**
     * Unlike most lists here, this one holds finished Participant values. To change one entry,
     * replace the element with a new Participant, for example through copy.
     */
    var participant: MutableList<FamilyMemberHistory.Participant> = mutableListOf()
    var name: String.Builder? = null
    var sex: CodeableConcept.Builder? = null
    var born: FamilyMemberHistory.Born? = null
    var age: FamilyMemberHistory.Age? = null
    var estimatedAge: Boolean.Builder? = null
    var deceased: FamilyMemberHistory.Deceased? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var condition: MutableList<FamilyMemberHistory.Condition> = mutableListOf()
    var procedure: MutableList<FamilyMemberHistory.Procedure> = mutableListOf()

    /**
     * Every builder-typed field is built in turn. Lists of finished values are copied with toList,
     * so later changes to the builder's lists do not reach the returned instance. The result is a
     * new instance on each call.
     */
    override fun build(): FamilyMemberHistory =
      FamilyMemberHistory(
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
        participant = participant.toList(),
        name = name?.build(),
        relationship = relationship.build(),
        sex = sex?.build(),
        born = born,
        age = age,
        estimatedAge = estimatedAge?.build(),
        deceased = deceased,
        reason = reason.map { it.build() },
        note = note.map { it.build() },
        condition = condition.toList(),
        procedure = procedure.toList(),
      )
  }

  /**
   * The nested variant Age shadows the model Age inside this interface, so the wrapped types are
   * written fully qualified.
   */
  @Serializable(with = FamilyMemberHistoryAgeSerializer::class)
  sealed interface Age {
    /**
     * Its full name is FamilyMemberHistory.Age.Age; it wraps the model Age.
     */
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : FamilyMemberHistory.Age
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : FamilyMemberHistory.Age
    data class String(val value: dev.ohs.fhir.model.r5.String) : FamilyMemberHistory.Age

    fun asAge(): Age? = this as? Age
    fun asRange(): Range? = this as? Range
    fun asString(): String? = this as? String

    companion object {
      /**
       * The first non-null argument wins, in the order Age, Range, String. Given a Range and a
       * String, the result is the Range variant, and the String is dropped. All null gives null.
       */
      internal fun from(
        value1: dev.ohs.fhir.model.r5.Age?,
        value2: dev.ohs.fhir.model.r5.Range?,
        value3: dev.ohs.fhir.model.r5.String?,
      ): FamilyMemberHistory.Age? =
        when {
          value1 != null -> Age(value1)
          value2 != null -> Range(value2)
          value3 != null -> String(value3)
          else -> null
        }
    }
  }

  /**
   * A choice for when the relative was born: a period, a date, or free text.
   */
  @Serializable(with = FamilyMemberHistoryBornSerializer::class)
  sealed interface Born {
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : FamilyMemberHistory.Born
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : FamilyMemberHistory.Born
    data class String(val value: dev.ohs.fhir.model.r5.String) : FamilyMemberHistory.Born

    fun asPeriod(): Period? = this as? Period
    fun asDate(): Date? = this as? Date
    fun asString(): String? = this as? String

    companion object {
      /**
       * Precedence is Period, then Date, then String. If a date and a string are both set, the
       * string is discarded.
       */
      internal fun from(
        bornPeriod: dev.ohs.fhir.model.r5.Period?,
        bornDate: dev.ohs.fhir.model.r5.Date?,
        bornString: dev.ohs.fhir.model.r5.String?,
      ): FamilyMemberHistory.Born? =
        when {
          bornPeriod != null -> Period(bornPeriod)
          bornDate != null -> Date(bornDate)
          bornString != null -> String(bornString)
          else -> null
        }
    }
  }

  /**
   * code is the only required field. onset is a choice, and notes default to an empty list. No
   * builder is shown for this type, so changes go through data-class copy.
   */
  @Serializable(with = FamilyMemberHistoryConditionSerializer::class)
  data class Condition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val outcome: CodeableConcept? = null,
    val contributedToDeath: Boolean? = null,
    val onset: FamilyMemberHistory.Condition.Onset? = null,
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {

    /**
     * A choice for when the condition began.
     */
    @Serializable(with = FamilyMemberHistoryConditionOnsetSerializer::class)
    sealed interface Onset {
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : FamilyMemberHistory.Condition.Onset
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : FamilyMemberHistory.Condition.Onset
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : FamilyMemberHistory.Condition.Onset
      data class String(val value: dev.ohs.fhir.model.r5.String) : FamilyMemberHistory.Condition.Onset

      fun asAge(): Age? = this as? Age
      fun asRange(): Range? = this as? Range
      fun asPeriod(): Period? = this as? Period
      fun asString(): String? = this as? String

      companion object {
        /**
         * Tries Age, Range, Period, then String, and returns the first non-null as its variant, or
         * null if none is set. For example, with onsetPeriod and onsetString both set, the result
         * is Onset.Period.
         */
        internal fun from(
          onsetAge: dev.ohs.fhir.model.r5.Age?,
          onsetRange: dev.ohs.fhir.model.r5.Range?,
          onsetPeriod: dev.ohs.fhir.model.r5.Period?,
          onsetString: dev.ohs.fhir.model.r5.String?,
        ): FamilyMemberHistory.Condition.Onset? =
          when {
            onsetAge != null -> Age(onsetAge)
            onsetRange != null -> Range(onsetRange)
            onsetPeriod != null -> Period(onsetPeriod)
            onsetString != null -> String(onsetString)
            else -> null
          }
      }
    }
  }

  /**
   * A choice for whether and when the relative died; the Boolean variant wraps the model Boolean.
   */
  @Serializable(with = FamilyMemberHistoryDeceasedSerializer::class)
  sealed interface Deceased {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : FamilyMemberHistory.Deceased
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : FamilyMemberHistory.Deceased
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : FamilyMemberHistory.Deceased
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : FamilyMemberHistory.Deceased
    data class String(val value: dev.ohs.fhir.model.r5.String) : FamilyMemberHistory.Deceased

    fun asBoolean(): Boolean? = this as? Boolean
    fun asAge(): Age? = this as? Age
    fun asRange(): Range? = this as? Range
    fun asDate(): Date? = this as? Date
    fun asString(): String? = this as? String

    companion object {
      /**
       * Boolean is tested first, so a deceased flag given together with a date yields
       * Deceased.Boolean and the date is lost. All arguments null gives null, meaning no deceased
       * information.
       */
      internal fun from(
        deceasedBoolean: dev.ohs.fhir.model.r5.Boolean?,
        deceasedAge: dev.ohs.fhir.model.r5.Age?,
        deceasedRange: dev.ohs.fhir.model.r5.Range?,
        deceasedDate: dev.ohs.fhir.model.r5.Date?,
        deceasedString: dev.ohs.fhir.model.r5.String?,
      ): FamilyMemberHistory.Deceased? =
        when {
          deceasedBoolean != null -> Boolean(deceasedBoolean)
          deceasedAge != null -> Age(deceasedAge)
          deceasedRange != null -> Range(deceasedRange)
          deceasedDate != null -> Date(deceasedDate)
          deceasedString != null -> String(deceasedString)
          else -> null
        }
    }
  }

  /**
   * Every constant shares the same system string and differs only in code and display.
   */
  enum class FamilyHistoryStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Partial("partial", "http://hl7.org/fhir/history-status", "Partial"),
    Completed("completed", "http://hl7.org/fhir/history-status", "Completed"),
    /**
     * Underscores stand in for the hyphens that identifiers cannot contain; the code string keeps
     * the hyphen.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/history-status", "Entered in Error"),
    Health_Unknown("health-unknown", "http://hl7.org/fhir/history-status", "Health Unknown");

    /**
     * Returns the code, so string templates print entered-in-error rather than the constant name
     * Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans the constants in declaration order for an exact, case-sensitive code match.
       * "partial" returns Partial, while "Partial" or an empty string throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FamilyHistoryStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FamilyHistoryStatus")
    }
  }

  /**
   * actor is required and function is optional. It has no toBuilder, which is why the parent's
   * builder stores Participant values directly.
   */
  @Serializable(with = FamilyMemberHistoryParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  /**
   * Shares the shape of Condition, but its choice field is performed, which also accepts a
   * DateTime.
   */
  @Serializable(with = FamilyMemberHistoryProcedureSerializer::class)
  data class Procedure(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val outcome: CodeableConcept? = null,
    val contributedToDeath: Boolean? = null,
    val performed: FamilyMemberHistory.Procedure.Performed? = null,
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {

    /**
     * Five variants; DateTime is declared last.
     */
    @Serializable(with = FamilyMemberHistoryProcedurePerformedSerializer::class)
    sealed interface Performed {
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : FamilyMemberHistory.Procedure.Performed
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : FamilyMemberHistory.Procedure.Performed
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : FamilyMemberHistory.Procedure.Performed
      data class String(val value: dev.ohs.fhir.model.r5.String) : FamilyMemberHistory.Procedure.Performed
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : FamilyMemberHistory.Procedure.Performed

      fun asAge(): Age? = this as? Age
      fun asRange(): Range? = this as? Range
      fun asPeriod(): Period? = this as? Period
      fun asString(): String? = this as? String
      fun asDateTime(): DateTime? = this as? DateTime

      companion object {
        /**
         * Tests Age, Range, Period, String, then DateTime. A DateTime therefore only wins when all
         * four earlier arguments are null; next to a String, the String is kept.
         */
        internal fun from(
          performedAge: dev.ohs.fhir.model.r5.Age?,
          performedRange: dev.ohs.fhir.model.r5.Range?,
          performedPeriod: dev.ohs.fhir.model.r5.Period?,
          performedString: dev.ohs.fhir.model.r5.String?,
          performedDateTime: dev.ohs.fhir.model.r5.DateTime?,
        ): FamilyMemberHistory.Procedure.Performed? =
          when {
            performedAge != null -> Age(performedAge)
            performedRange != null -> Range(performedRange)
            performedPeriod != null -> Period(performedPeriod)
            performedString != null -> String(performedString)
            performedDateTime != null -> DateTime(performedDateTime)
            else -> null
          }
      }
    }
  }
}
