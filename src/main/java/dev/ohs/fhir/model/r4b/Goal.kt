/*
 * Models a Goal resource as an immutable data class with a matching mutable Builder, plus sealed
 * types for its choice values: start, target detail and target due. Each choice type wraps exactly
 * one alternative. It offers as* accessors that return null for the other variants and a from
 * factory that turns one nullable argument per alternative into a single value. toBuilder and
 * build convert nested elements to and from their builders, while the choice values and the
 * lifecycleStatus Enumeration pass through unchanged. GoalLifecycleStatus maps status codes to
 * constants and back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.GoalSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalStartSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalTargetDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalTargetDueSerializer
import dev.ohs.fhir.model.r4b.serializers.GoalTargetSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Describes the intended objective(s) for a patient, group or organization. */
@SerialName("Goal")
@Serializable(with = GoalSerializer::class)
data class Goal(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val lifecycleStatus: Enumeration<Goal.GoalLifecycleStatus>,
  val achievementStatus: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val priority: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val description: dev.ohs.fhir.model.r4b.CodeableConcept,
  val subject: Reference,
  val start: Goal.Start? = null,
  val target: List<Goal.Target> = emptyList(),
  val statusDate: dev.ohs.fhir.model.r4b.Date? = null,
  val statusReason: dev.ohs.fhir.model.r4b.String? = null,
  val expressedBy: Reference? = null,
  val addresses: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val outcomeCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val outcomeReference: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * lifecycleStatus, description and subject have no defaults in Goal, so they seed the Builder
   * constructor. Everything else is set afterwards on b.
   */
  override fun toBuilder(): Builder = Builder(lifecycleStatus, description.toBuilder(), subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.achievementStatus = achievementStatus?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.priority = priority?.toBuilder()
    // Start has no builder form, so the same Start value is put on the builder. Changing it means
    // assigning a new Start.
    b.start = start
    // Each Target goes through its own toBuilder, which carries its detail and due across
    // unchanged as well.
    b.target = target.map { it.toBuilder() }.toMutableList()
    // statusDate and statusReason are nullable, so their builders are created only when a value
    // exists.
    b.statusDate = statusDate?.toBuilder()
    b.statusReason = statusReason?.toBuilder()
    b.expressedBy = expressedBy?.toBuilder()
    b.addresses = addresses.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.outcomeCode = outcomeCode.map { it.toBuilder() }.toMutableList()
    b.outcomeReference = outcomeReference.map { it.toBuilder() }.toMutableList()
  }

  open class Builder(
    open var lifecycleStatus: Enumeration<Goal.GoalLifecycleStatus>,
    open var description: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    open var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String. The other nullable fields hold nested builders or null.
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
    open var achievementStatus: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var priority: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * Holds the finished choice value directly, for example Goal.Start.Date(someDate), rather than
     * a builder.
     */
    open var start: Goal.Start? = null
    open var target: MutableList<Goal.Target.Builder> = mutableListOf()
    open var statusDate: dev.ohs.fhir.model.r4b.Date.Builder? = null
    open var statusReason: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var expressedBy: Reference.Builder? = null
    open var addresses: MutableList<Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var outcomeCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var outcomeReference: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Lists are mapped into new lists, so later changes to the builder's lists do not show up in a
     * Goal already built. start is passed as held.
     */
    override fun build(): Goal = Goal(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      lifecycleStatus = lifecycleStatus,
      achievementStatus = achievementStatus?.build(),
      category = category.map { it.build() },
      priority = priority?.build(),
      description = description.build(),
      subject = subject.build(),
      start = start,
      target = target.map { it.build() },
      statusDate = statusDate?.build(),
      statusReason = statusReason?.build(),
      expressedBy = expressedBy?.build(),
      addresses = addresses.map { it.build() },
      note = note.map { it.build() },
      outcomeCode = outcomeCode.map { it.build() },
      outcomeReference = outcomeReference.map { it.build() },
    )
  }

  enum class GoalLifecycleStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Each constant carries its code, the goal-status system and a display text. toString and
     * fromCode read only the code.
     */
    Proposed("proposed", "http://hl7.org/fhir/goal-status", "Proposed"),
    Planned("planned", "http://hl7.org/fhir/goal-status", "Planned"),
    Accepted("accepted", "http://hl7.org/fhir/goal-status", "Accepted"),
    Active("active", "http://hl7.org/fhir/goal-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/goal-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/goal-status", "Completed"),
    Cancelled("cancelled", "http://hl7.org/fhir/goal-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/goal-status", "Entered in Error"),
    Rejected("rejected", "http://hl7.org/fhir/goal-status", "Rejected"),
    ;

    /**
     * Yields the code, so On_Hold prints as on-hold.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup that reverses toString. "on-hold" gives On_Hold, while "On
       * Hold" (the display text) or "on_hold" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): GoalLifecycleStatus =
        when (code) {
          "proposed" -> Proposed
          "planned" -> Planned
          "accepted" -> Accepted
          "active" -> Active
          "on-hold" -> On_Hold
          "completed" -> Completed
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          "rejected" -> Rejected
          else -> throw IllegalArgumentException("Unknown code $code for enum GoalLifecycleStatus")
        }
    }
  }

  @Serializable(with = GoalStartSerializer::class)
  sealed interface Start {
    /**
     * as? gives null when this holds the other alternative, so asDate() on a CodeableConcept start
     * returns null rather than throwing.
     */
    fun asDate(): Goal.Start.Date? = this as? Goal.Start.Date
    fun asCodeableConcept(): Goal.Start.CodeableConcept? = this as? Goal.Start.CodeableConcept

    /**
     * Each variant wraps exactly one value. equals and hashCode come from the data class and
     * compare that value.
     */
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Goal.Start
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Goal.Start

    companion object {
      /**
       * Checks the arguments in order. If both are non-null, the date wins and
       * startCodeableConcept is dropped. If both are null, the result is null, meaning no start.
       */
      fun from(
        start: dev.ohs.fhir.model.r4b.Date?,
        startCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
      ): Goal.Start? = when {
        // Wraps the model Date. Goal.Start.Date here is the variant, not the element type.
        start != null -> Goal.Start.Date(start)
        startCodeableConcept != null -> Goal.Start.CodeableConcept(startCodeableConcept)
        else -> null
      }
    }
  }

  @Serializable(with = GoalTargetSerializer::class)
  data class Target(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val measure: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val detail: Goal.Target.Detail? = null,
    val due: Goal.Target.Due? = null,
  ) : BackboneElement() {
    /**
     * Target has no required fields, so its Builder takes no arguments. measure becomes a builder,
     * while detail and due are put on it unchanged.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.measure = measure?.toBuilder()
      b.detail = detail
      b.due = due
    }

    /**
     * Mutable counterpart of Target. All fields start empty or null.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var measure: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      /**
       * detail and due hold finished choice values, not builders, and build() passes them through.
       */
      open var detail: Goal.Target.Detail? = null
      open var due: Goal.Target.Due? = null

      /**
       * Builds a new Target on each call, so one Builder can yield several Targets that share the
       * same detail and due values.
       */
      open fun build(): Goal.Target = Goal.Target(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        measure = measure?.build(),
        detail = detail,
        due = due,
      )
    }

    @Serializable(with = GoalTargetDetailSerializer::class)
    sealed interface Detail {
      /**
       * Each accessor returns this cast to one variant or null, so for a given value at most one
       * of the seven is non-null.
       */
      fun asQuantity(): Goal.Target.Detail.Quantity? = this as? Goal.Target.Detail.Quantity
      fun asRange(): Goal.Target.Detail.Range? = this as? Goal.Target.Detail.Range
      fun asCodeableConcept(): Goal.Target.Detail.CodeableConcept? = this as? Goal.Target.Detail.CodeableConcept
      fun asString(): Goal.Target.Detail.String? = this as? Goal.Target.Detail.String
      fun asBoolean(): Goal.Target.Detail.Boolean? = this as? Goal.Target.Detail.Boolean
      fun asInteger(): Goal.Target.Detail.Integer? = this as? Goal.Target.Detail.Integer
      fun asRatio(): Goal.Target.Detail.Ratio? = this as? Goal.Target.Detail.Ratio

      /**
       * Inside Detail, the names Quantity, Range, CodeableConcept, String, Boolean, Integer and
       * Ratio refer to the nested variants. That is why each wrapped FHIR type is written with its
       * full package name.
       */
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Goal.Target.Detail
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Goal.Target.Detail
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Goal.Target.Detail
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Goal.Target.Detail
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Goal.Target.Detail
      data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Goal.Target.Detail
      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Goal.Target.Detail

      companion object {
        /**
         * The first non-null argument in this order wins and the rest are ignored. With
         * detailString and detailBoolean both set, the result is the String variant. With all
         * seven null, the result is null.
         */
        fun from(
          detailQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          detailRange: dev.ohs.fhir.model.r4b.Range?,
          detailCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          detailString: dev.ohs.fhir.model.r4b.String?,
          detailBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          detailInteger: dev.ohs.fhir.model.r4b.Integer?,
          detailRatio: dev.ohs.fhir.model.r4b.Ratio?,
        ): Goal.Target.Detail? = when {
          detailQuantity != null -> Goal.Target.Detail.Quantity(detailQuantity)
          detailRange != null -> Goal.Target.Detail.Range(detailRange)
          detailCodeableConcept != null -> Goal.Target.Detail.CodeableConcept(detailCodeableConcept)
          detailString != null -> Goal.Target.Detail.String(detailString)
          detailBoolean != null -> Goal.Target.Detail.Boolean(detailBoolean)
          detailInteger != null -> Goal.Target.Detail.Integer(detailInteger)
          detailRatio != null -> Goal.Target.Detail.Ratio(detailRatio)
          else -> null
        }
      }
    }

    @Serializable(with = GoalTargetDueSerializer::class)
    sealed interface Due {
      /**
       * Returns null when the due value is the other alternative.
       */
      fun asDate(): Goal.Target.Due.Date? = this as? Goal.Target.Due.Date
      fun asDuration(): Goal.Target.Due.Duration? = this as? Goal.Target.Due.Duration

      /**
       * Inside Due, Date means Goal.Target.Due.Date, so the wrapped type is spelled out in full.
       */
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Goal.Target.Due
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : Goal.Target.Due

      companion object {
        /**
         * due, the Date argument, is tested before dueDuration, so a Date is kept when both are
         * given. Both null gives null.
         */
        fun from(
          due: dev.ohs.fhir.model.r4b.Date?,
          dueDuration: dev.ohs.fhir.model.r4b.Duration?,
        ): Goal.Target.Due? = when {
          due != null -> Goal.Target.Due.Date(due)
          dueDuration != null -> Goal.Target.Due.Duration(dueDuration)
          else -> null
        }
      }
    }
  }
}
