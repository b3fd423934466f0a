/*
 * Represents a relative's health history as an immutable record with nested Condition entries and
 * four sealed choice types: Born, Age, Deceased and Condition.Onset. Each of these holds at most
 * one of several alternative types. A caller gets a Builder from toBuilder or constructs one from
 * status, patient and relationship, edits it, and calls build, which turns every nested builder
 * back into a value. Status and the choice fields move between record and builder as the same
 * instances. All other elements go through their own builders, and each companion from function
 * picks the first non-null candidate.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryAgeSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryBornSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryConditionOnsetSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryConditionSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistoryDeceasedSerializer
import dev.ohs.fhir.model.r4.serializers.FamilyMemberHistorySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Significant health conditions for a person related to the patient relevant in the context of care for the patient.
 */
@Serializable(with = FamilyMemberHistorySerializer::class)
@SerialName("FamilyMemberHistory")
public data class FamilyMemberHistory(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val status: Enumeration<FamilyMemberHistory.FamilyHistoryStatus>,
  public val dataAbsentReason: CodeableConcept? = null,
  public val patient: Reference,
  public val date: DateTime? = null,
  public val name: dev.ohs.fhir.model.r4.String? = null,
  public val relationship: CodeableConcept,
  public val sex: CodeableConcept? = null,
  public val born: FamilyMemberHistory.Born? = null,
  public val age: FamilyMemberHistory.Age? = null,
  public val estimatedAge: dev.ohs.fhir.model.r4.Boolean? = null,
  public val deceased: FamilyMemberHistory.Deceased? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val condition: List<FamilyMemberHistory.Condition> = emptyList(),
) : DomainResource() {
  // Condition requires only code. Like the outer record, it pairs with a Builder whose constructor
  // takes that code as a CodeableConcept.Builder.
  @Serializable(with = FamilyMemberHistoryConditionSerializer::class)
  public data class Condition(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: CodeableConcept,
    public val outcome: CodeableConcept? = null,
    public val contributedToDeath: dev.ohs.fhir.model.r4.Boolean? = null,
    public val onset: FamilyMemberHistory.Condition.Onset? = null,
    public val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {
    /**
     * The case names Age, Range, Period and String shadow the package's types inside Onset, so the
     * wrapped types are written out in full.
     */
    @Serializable(with = FamilyMemberHistoryConditionOnsetSerializer::class)
    public sealed interface Onset {
      public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Onset

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Onset

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Onset

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Onset

      public fun asAge(): Age? = this as? Age

      public fun asRange(): Range? = this as? Range

      public fun asPeriod(): Period? = this as? Period

      /**
       * asString returns the Onset.String case, not a string value; read its value property to get
       * the wrapped model String.
       */
      public fun asString(): String? = this as? String

      public companion object {
        /**
         * Candidates are tried in the order age, range, period, string. With rangeValue and
         * stringValue both set the result is Range; with all four null it is null, leaving
         * Condition.onset unset.
         */
        internal fun from(
          ageValue: dev.ohs.fhir.model.r4.Age?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
          stringValue: dev.ohs.fhir.model.r4.String?,
        ): Onset? =
          when {
            ageValue != null -> Age(ageValue)
            rangeValue != null -> Range(rangeValue)
            periodValue != null -> Period(periodValue)
            stringValue != null -> String(stringValue)
            else -> null
          }
      }
    }

    /**
     * code goes through the Builder constructor because it is required. onset is copied as the
     * same instance, because the Builder stores the choice itself rather than a builder for it.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder()).apply {
        id = this@Condition.id
        extension = this@Condition.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Condition.modifierExtension.map { it.toBuilder() }.toMutableList()
        outcome = this@Condition.outcome?.toBuilder()
        contributedToDeath = this@Condition.contributedToDeath?.toBuilder()
        onset = this@Condition.onset
        note = this@Condition.note.map { it.toBuilder() }.toMutableList()
      }

    /**
     * code is a var, so a caller may replace the whole CodeableConcept builder before calling
     * build.
     */
    public class Builder(
      public var code: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var outcome: CodeableConcept.Builder? = null

      public var contributedToDeath: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      public var onset: FamilyMemberHistory.Condition.Onset? = null

      public var note: MutableList<Annotation.Builder> = mutableListOf()

      /**
       * Each call rebuilds code, extensions and notes from their builders while reusing onset as
       * it is, so changes made to builders after a build never affect Conditions already returned.
       */
      public fun build(): FamilyMemberHistory.Condition =
        FamilyMemberHistory.Condition(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          outcome = outcome?.build(),
          contributedToDeath = contributedToDeath?.build(),
          onset = onset,
          note = note.map { it.build() },
        )
    }
  }

  // Born holds one of period, date or string; from tries them in that order.
  @Serializable(with = FamilyMemberHistoryBornSerializer::class)
  public sealed interface Born {
    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Born

    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Born

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Born

    public fun asPeriod(): Period? = this as? Period

    public fun asDate(): Date? = this as? Date

    public fun asString(): String? = this as? String

    public companion object {
      internal fun from(
        periodValue: dev.ohs.fhir.model.r4.Period?,
        dateValue: dev.ohs.fhir.model.r4.Date?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): Born? =
        when {
          periodValue != null -> Period(periodValue)
          dateValue != null -> Date(dateValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  // The nested case Age shadows both the package's Age type and this interface's own name. That is
  // why the supertype and the from return type spell out
  // dev.ohs.fhir.model.r4.FamilyMemberHistory.Age, and the wrapped value spells out
  // dev.ohs.fhir.model.r4.Age.
  @Serializable(with = FamilyMemberHistoryAgeSerializer::class)
  public sealed interface Age {
    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : dev.ohs.fhir.model.r4.FamilyMemberHistory.Age

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : dev.ohs.fhir.model.r4.FamilyMemberHistory.Age

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : dev.ohs.fhir.model.r4.FamilyMemberHistory.Age

    /**
     * Inside the interface Age resolves to the nested case, so asAge returns
     * FamilyMemberHistory.Age.Age or null.
     */
    public fun asAge(): Age? = this as? Age

    public fun asRange(): Range? = this as? Range

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Tries age, then range, then string. For example, an Age and a Range supplied together
       * yield the Age case, and the Range is dropped.
       */
      internal fun from(
        ageValue: dev.ohs.fhir.model.r4.Age?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): dev.ohs.fhir.model.r4.FamilyMemberHistory.Age? =
        when {
          ageValue != null -> Age(ageValue)
          rangeValue != null -> Range(rangeValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  // The from parameters here are named after the field (deceasedBoolean and so on) rather than
  // valueX, but the rule is the same: the first non-null of boolean, age, range, date and string
  // wins.
  @Serializable(with = FamilyMemberHistoryDeceasedSerializer::class)
  public sealed interface Deceased {
    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Deceased

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Deceased

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Deceased

    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Deceased

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Deceased

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asAge(): Age? = this as? Age

    public fun asRange(): Range? = this as? Range

    public fun asDate(): Date? = this as? Date

    public fun asString(): String? = this as? String

    public companion object {
      internal fun from(
        deceasedBoolean: dev.ohs.fhir.model.r4.Boolean?,
        deceasedAge: dev.ohs.fhir.model.r4.Age?,
        deceasedRange: dev.ohs.fhir.model.r4.Range?,
        deceasedDate: dev.ohs.fhir.model.r4.Date?,
        deceasedString: dev.ohs.fhir.model.r4.String?,
      ): Deceased? =
        when {
          // Because the boolean branch comes first, a call given both deceasedBoolean and
          // deceasedDate keeps only the Boolean case.
          deceasedBoolean != null -> Boolean(deceasedBoolean)
          deceasedAge != null -> Age(deceasedAge)
          deceasedRange != null -> Range(deceasedRange)
          deceasedDate != null -> Date(deceasedDate)
          deceasedString != null -> String(deceasedString)
          else -> null
        }
    }
  }

  // toString and fromCode both use the code, so "entered-in-error" maps to EnteredInError and back
  // again, while an unlisted or differently cased code throws IllegalArgumentException.
  public enum class FamilyHistoryStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Partial("partial", "http://hl7.org/fhir/history-status", "Partial"),
    Completed("completed", "http://hl7.org/fhir/history-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/history-status", "Entered in Error"),
    HealthUnknown("health-unknown", "http://hl7.org/fhir/history-status", "Health Unknown");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): FamilyHistoryStatus =
        when (code) {
          "partial" -> Partial
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "health-unknown" -> HealthUnknown
          else -> throw IllegalArgumentException("Unknown code $code for enum FamilyHistoryStatus")
        }
    }
  }

  // The three required fields go through the Builder constructor: patient and relationship as
  // fresh builders, and status as the same Enumeration. The remaining fields are assigned
  // afterwards inside apply.
  public override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder(), relationship.toBuilder()).apply {
      id = this@FamilyMemberHistory.id
      meta = this@FamilyMemberHistory.meta?.toBuilder()
      implicitRules = this@FamilyMemberHistory.implicitRules?.toBuilder()
      language = this@FamilyMemberHistory.language?.toBuilder()
      text = this@FamilyMemberHistory.text?.toBuilder()
      // Each list becomes a new mutable list of builders, so edits made through the builder never
      // reach this record's lists.
      contained = this@FamilyMemberHistory.contained.map { it.toBuilder() }.toMutableList()
      extension = this@FamilyMemberHistory.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@FamilyMemberHistory.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@FamilyMemberHistory.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@FamilyMemberHistory.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@FamilyMemberHistory.instantiatesUri.map { it.toBuilder() }.toMutableList()
      dataAbsentReason = this@FamilyMemberHistory.dataAbsentReason?.toBuilder()
      date = this@FamilyMemberHistory.date?.toBuilder()
      name = this@FamilyMemberHistory.name?.toBuilder()
      sex = this@FamilyMemberHistory.sex?.toBuilder()
      // born, age and deceased are choice values that the Builder holds directly, so the builder
      // shares these instances with this record.
      born = this@FamilyMemberHistory.born
      age = this@FamilyMemberHistory.age
      estimatedAge = this@FamilyMemberHistory.estimatedAge?.toBuilder()
      deceased = this@FamilyMemberHistory.deceased
      reasonCode = this@FamilyMemberHistory.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@FamilyMemberHistory.reasonReference.map { it.toBuilder() }.toMutableList()
      note = this@FamilyMemberHistory.note.map { it.toBuilder() }.toMutableList()
      // Conditions become builders through Condition.toBuilder, so their own lists are separated
      // from this record in the same way.
      condition = this@FamilyMemberHistory.condition.map { it.toBuilder() }.toMutableList()
    }

  // The Builder extends DomainResource.Builder and overrides build with the concrete return type,
  // so a caller holding it as a DomainResource.Builder still gets a FamilyMemberHistory at run
  // time.
  public class Builder(
    public var status: Enumeration<FamilyMemberHistory.FamilyHistoryStatus>,
    public var patient: Reference.Builder,
    public var relationship: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Entries are Resource.Builder, so each contained resource is rebuilt by its own build
     * implementation.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var dataAbsentReason: CodeableConcept.Builder? = null

    public var date: DateTime.Builder? = null

    public var name: dev.ohs.fhir.model.r4.String.Builder? = null

    public var sex: CodeableConcept.Builder? = null

    /**
     * A choice is set by assigning a case, for example FamilyMemberHistory.Age.Range(range); this
     * replaces any earlier case, so only one alternative is ever held.
     */
    public var born: FamilyMemberHistory.Born? = null

    public var age: FamilyMemberHistory.Age? = null

    public var estimatedAge: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var deceased: FamilyMemberHistory.Deceased? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * build maps this list in order, so conditions keep the order in which their builders were
     * added.
     */
    public var condition: MutableList<FamilyMemberHistory.Condition.Builder> = mutableListOf()

    /**
     * Each call creates a new record from the builders' current state. The required builders
     * patient and relationship are always built; optional builders are built only when non-null,
     * and empty lists give empty lists.
     */
    public override fun build(): FamilyMemberHistory =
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
}
