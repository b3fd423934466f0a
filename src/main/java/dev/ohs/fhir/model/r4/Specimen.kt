/*
 * Models a specimen resource as an immutable data class with three nested parts (Collection,
 * Processing and Container), each with its own Builder, plus a SpecimenStatus enum. No field is
 * required, so each Builder has an empty constructor and build needs nothing set first. toBuilder
 * walks down the tree, turning each nested element into a builder, and build walks back up,
 * turning each builder into a value. The choice fields collected, fastingStatus, time and additive
 * are sealed interfaces whose variants each wrap one alternative type. They have no builder and
 * are passed by reference in both directions, so changing one means assigning a new variant.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SpecimenCollectionCollectedSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenCollectionFastingStatusSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenCollectionSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenContainerAdditiveSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenContainerSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenProcessingSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenProcessingTimeSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A sample to be used for analysis.
 */
@Serializable(with = SpecimenSerializer::class)
@SerialName("Specimen")
public data class Specimen(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val accessionIdentifier: Identifier? = null,
  public val status: Enumeration<Specimen.SpecimenStatus>? = null,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val subject: dev.ohs.fhir.model.r4.Reference? = null,
  public val receivedTime: dev.ohs.fhir.model.r4.DateTime? = null,
  public val parent: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val request: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val collection: Specimen.Collection? = null,
  public val processing: List<Specimen.Processing> = emptyList(),
  public val container: List<Specimen.Container> = emptyList(),
  public val condition: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Every field is optional, so a Collection with only defaults is valid. Specimen.toBuilder
   * converts it with its own toBuilder, and Specimen.Builder.build rebuilds it.
   */
  @Serializable(with = SpecimenCollectionSerializer::class)
  public data class Collection(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val collector: dev.ohs.fhir.model.r4.Reference? = null,
    public val collected: Specimen.Collection.Collected? = null,
    public val duration: dev.ohs.fhir.model.r4.Duration? = null,
    public val quantity: Quantity? = null,
    public val method: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val bodySite: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val fastingStatus: Specimen.Collection.FastingStatus? = null,
  ) : BackboneElement() {
    /**
     * Holds exactly one of two ways to give when the sample was taken: a single point in time or a
     * span. The variant names shadow the top-level DateTime and Period types, so inside this
     * interface those model types must be written with their full package path, as the properties
     * do.
     */
    @Serializable(with = SpecimenCollectionCollectedSerializer::class)
    public sealed interface Collected {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Collected

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Collected

      /**
       * Safe-cast accessors: each returns the variant when it matches and null otherwise, so
       * callers can test the shape without a when expression.
       */
      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Builds a Collected from two nullable inputs, of which at most one is expected to be set.
         * dateTimeValue wins if both are set, so from(dt, p) yields DateTime(dt) and p is silently
         * dropped. from(null, p) yields Period(p), and from(null, null) yields null, which leaves
         * collected absent.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Collected? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * Either a coded fasting state or a measured fasting length, never both. As with Collected,
     * the variant names shadow the model types, hence the full package paths.
     */
    @Serializable(with = SpecimenCollectionFastingStatusSerializer::class)
    public sealed interface FastingStatus {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : FastingStatus

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : FastingStatus

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asDuration(): Duration? = this as? Duration

      public companion object {
        /**
         * Uses the same precedence as Collected.from: a non-null CodeableConcept is chosen over a
         * Duration, and two nulls give null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
        ): FastingStatus? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            durationValue != null -> Duration(durationValue)
            else -> null
          }
      }
    }

    /**
     * Nested elements become builders, but collected and fastingStatus are assigned directly, so
     * the builder holds the same variant objects that this Collection holds.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Collection.id
        extension = this@Collection.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Collection.modifierExtension.map { it.toBuilder() }.toMutableList()
        collector = this@Collection.collector?.toBuilder()
        collected = this@Collection.collected
        duration = this@Collection.duration?.toBuilder()
        quantity = this@Collection.quantity?.toBuilder()
        method = this@Collection.method?.toBuilder()
        bodySite = this@Collection.bodySite?.toBuilder()
        fastingStatus = this@Collection.fastingStatus
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var collector: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Set this to a Collected variant, for example Collected.DateTime(someDateTime). It is not a
       * builder, and build passes it through unchanged.
       */
      public var collected: Specimen.Collection.Collected? = null

      public var duration: dev.ohs.fhir.model.r4.Duration.Builder? = null

      public var quantity: Quantity.Builder? = null

      public var method: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var bodySite: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var fastingStatus: Specimen.Collection.FastingStatus? = null

      /**
       * Rebuilds each nested builder and copies the two choice values by reference. Nothing is
       * validated, so an untouched builder gives a Collection with every field null or empty.
       */
      public fun build(): Specimen.Collection =
        Specimen.Collection(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          collector = collector?.build(),
          collected = collected,
          duration = duration?.build(),
          quantity = quantity?.build(),
          method = method?.build(),
          bodySite = bodySite?.build(),
          fastingStatus = fastingStatus,
        )
    }
  }

  /**
   * Describes one processing step applied to the sample. Specimen keeps these steps in a list
   * whose order survives toBuilder and build, since both use map.
   */
  @Serializable(with = SpecimenProcessingSerializer::class)
  public data class Processing(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val procedure: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val additive: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val time: Specimen.Processing.Time? = null,
  ) : BackboneElement() {
    /**
     * Gives the time of the step as a single instant or a period. It has the same shape as
     * Collected but is a separate type, so the two fields cannot be mixed up.
     */
    @Serializable(with = SpecimenProcessingTimeSerializer::class)
    public sealed interface Time {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Time

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Time

      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Picks DateTime first when both arguments are non-null. from(null, null) returns null, so
         * time stays unset.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Time? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * description is the model String element and goes through its builder. additive becomes a new
     * list of reference builders in the same order, while time is handed over by reference.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Processing.id
        extension = this@Processing.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Processing.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Processing.description?.toBuilder()
        procedure = this@Processing.procedure?.toBuilder()
        additive = this@Processing.additive.map { it.toBuilder() }.toMutableList()
        time = this@Processing.time
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var procedure: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var additive: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var time: Specimen.Processing.Time? = null

      public fun build(): Specimen.Processing =
        Specimen.Processing(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          procedure = procedure?.build(),
          additive = additive.map { it.build() },
          time = time,
        )
    }
  }

  /**
   * Describes a container holding the sample. Its additive is a single choice between a code and a
   * reference, unlike Processing.additive, which is a list of references only.
   */
  @Serializable(with = SpecimenContainerSerializer::class)
  public data class Container(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: List<Identifier> = emptyList(),
    public val description: String? = null,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val capacity: Quantity? = null,
    public val specimenQuantity: Quantity? = null,
    public val additive: Specimen.Container.Additive? = null,
  ) : BackboneElement() {
    @Serializable(with = SpecimenContainerAdditiveSerializer::class)
    public sealed interface Additive {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Additive

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Additive

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Prefers a non-null CodeableConcept over a Reference. For example, from(code, ref) gives
         * Additive.CodeableConcept(code) and ref is dropped, while two nulls give null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Additive? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * Follows the same pattern as the other toBuilder methods: lists and nested elements become
     * builders, while additive is kept as the same variant object.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Container.id
        extension = this@Container.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Container.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Container.identifier.map { it.toBuilder() }.toMutableList()
        description = this@Container.description?.toBuilder()
        type = this@Container.type?.toBuilder()
        capacity = this@Container.capacity?.toBuilder()
        specimenQuantity = this@Container.specimenQuantity?.toBuilder()
        additive = this@Container.additive
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: MutableList<Identifier.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var capacity: Quantity.Builder? = null

      public var specimenQuantity: Quantity.Builder? = null

      public var additive: Specimen.Container.Additive? = null

      public fun build(): Specimen.Container =
        Specimen.Container(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier.map { it.build() },
          description = description?.build(),
          type = type?.build(),
          capacity = capacity?.build(),
          specimenQuantity = specimenQuantity?.build(),
          additive = additive,
        )
    }
  }

  /**
   * Each constant pairs a wire code with its code system and label. The Specimen field that holds
   * one is optional, so an absent status is a null Enumeration, not a constant.
   */
  public enum class SpecimenStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Available("available", "http://hl7.org/fhir/specimen-status", "Available"),
    Unavailable("unavailable", "http://hl7.org/fhir/specimen-status", "Unavailable"),
    Unsatisfactory("unsatisfactory", "http://hl7.org/fhir/specimen-status", "Unsatisfactory"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/specimen-status", "Entered in Error");

    /**
     * Returns the wire code, so EnteredInError prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the wire code exactly. Unknown or differently cased input such as "Available"
       * throws IllegalArgumentException. Keep this in step with the constants when adding one.
       */
      public fun fromCode(code: kotlin.String): SpecimenStatus =
        when (code) {
          "available" -> Available
          "unavailable" -> Unavailable
          "unsatisfactory" -> Unsatisfactory
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum SpecimenStatus")
        }
    }
  }

  /**
   * Starts from an empty builder, since no field is required, then copies every field. status is
   * copied as is, collection becomes its Collection.Builder, and processing and container each
   * become lists of their nested builders in the same order.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Specimen.id
      meta = this@Specimen.meta?.toBuilder()
      implicitRules = this@Specimen.implicitRules?.toBuilder()
      language = this@Specimen.language?.toBuilder()
      text = this@Specimen.text?.toBuilder()
      contained = this@Specimen.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Specimen.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Specimen.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Specimen.identifier.map { it.toBuilder() }.toMutableList()
      accessionIdentifier = this@Specimen.accessionIdentifier?.toBuilder()
      status = this@Specimen.status
      type = this@Specimen.type?.toBuilder()
      subject = this@Specimen.subject?.toBuilder()
      receivedTime = this@Specimen.receivedTime?.toBuilder()
      parent = this@Specimen.parent.map { it.toBuilder() }.toMutableList()
      request = this@Specimen.request.map { it.toBuilder() }.toMutableList()
      collection = this@Specimen.collection?.toBuilder()
      processing = this@Specimen.processing.map { it.toBuilder() }.toMutableList()
      container = this@Specimen.container.map { it.toBuilder() }.toMutableList()
      condition = this@Specimen.condition.map { it.toBuilder() }.toMutableList()
      note = this@Specimen.note.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Fields mirror the data class one for one, with builder types in place of values, except
   * status, which stays an Enumeration. A field added to Specimen must also be added here, in
   * toBuilder and in build.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var accessionIdentifier: Identifier.Builder? = null

    public var status: Enumeration<Specimen.SpecimenStatus>? = null

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var subject: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var receivedTime: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var parent: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var request: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var collection: Specimen.Collection.Builder? = null

    public var processing: MutableList<Specimen.Processing.Builder> = mutableListOf()

    public var container: MutableList<Specimen.Container.Builder> = mutableListOf()

    public var condition: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds the whole tree depth first through each nested build. List order is kept, and a null
     * builder gives a null field rather than an empty element.
     */
    public override fun build(): Specimen =
      Specimen(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        accessionIdentifier = accessionIdentifier?.build(),
        status = status,
        type = type?.build(),
        subject = subject?.build(),
        receivedTime = receivedTime?.build(),
        parent = parent.map { it.build() },
        request = request.map { it.build() },
        collection = collection?.build(),
        processing = processing.map { it.build() },
        container = container.map { it.build() },
        condition = condition.map { it.build() },
        note = note.map { it.build() },
      )
  }
}
