/*
 * Models a specimen as an immutable data class with nested Collection, Container and Processing
 * parts, each of which has its own mutable Builder. toBuilder() converts every nested element into
 * builder form, and build() converts the whole tree back into new objects. No field is required,
 * so every builder here has an empty constructor and Builder().build() gives an empty Specimen.
 * Fields that may hold one of two types use sealed interfaces: from() picks the first non-null
 * candidate, and the asX() casts read a variant back out. SpecimenStatus maps the allowed status
 * codes to constants and back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SpecimenCollectionCollectedSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenCollectionFastingStatusSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenCollectionSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenContainerAdditiveSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenContainerSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenProcessingSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenProcessingTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.SpecimenSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sample for analysis. */
@SerialName("Specimen")
@Serializable(with = SpecimenSerializer::class)
data class Specimen(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val accessionIdentifier: Identifier? = null,
  val status: Enumeration<Specimen.SpecimenStatus>? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val subject: dev.ohs.fhir.model.r4b.Reference? = null,
  val receivedTime: dev.ohs.fhir.model.r4b.DateTime? = null,
  val parent: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val request: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val collection: Specimen.Collection? = null,
  val processing: List<Specimen.Processing> = emptyList(),
  val container: List<Specimen.Container> = emptyList(),
  val condition: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Copies every field into a new Builder. The nested parts collection, processing and container
   * are converted with their own toBuilder(), so the builder tree mirrors the resource tree: a
   * Specimen with two containers gives a builder whose container list holds two Container.Builder
   * entries. Null single values stay null, and each list becomes a new MutableList in the same
   * order.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.accessionIdentifier = accessionIdentifier?.toBuilder()
    // Status is an Enumeration shared as the same object with the builder. It is optional here, so
    // null means no status.
    b.status = status
    b.type = type?.toBuilder()
    b.subject = subject?.toBuilder()
    b.receivedTime = receivedTime?.toBuilder()
    b.parent = parent.map { it.toBuilder() }.toMutableList()
    b.request = request.map { it.toBuilder() }.toMutableList()
    // Collection is the one optional nested part. Its choice fields are carried over unchanged
    // inside Collection.toBuilder().
    b.collection = collection?.toBuilder()
    b.processing = processing.map { it.toBuilder() }.toMutableList()
    b.container = container.map { it.toBuilder() }.toMutableList()
    b.condition = condition.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Takes no constructor arguments because every Specimen field has a default. All properties
   * start null or empty.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var accessionIdentifier: Identifier.Builder? = null
    /**
     * Not a builder: set it to a finished Enumeration or leave it null.
     */
    open var status: Enumeration<Specimen.SpecimenStatus>? = null
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var receivedTime: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var parent: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var request: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    /**
     * Holds the nested part's builder, so edits inside the collection go through that builder and
     * are built together with the parent in build().
     */
    open var collection: Specimen.Collection.Builder? = null
    open var processing: MutableList<Specimen.Processing.Builder> = mutableListOf()
    open var container: MutableList<Specimen.Container.Builder> = mutableListOf()
    open var condition: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds the nested parts first through their own build(), maps each list to a new list, and
     * turns null optional builders into null fields. No builder property is assigned here, so
     * build() can be repeated, and each call yields a separate Specimen.
     */
    override fun build(): Specimen = Specimen(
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

  /**
   * How the specimen was taken. It is a nested part with its own id, extensions and Builder. Its
   * collected and fastingStatus fields are sealed choice values rather than elements with
   * builders.
   */
  @Serializable(with = SpecimenCollectionSerializer::class)
  data class Collection(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val collector: dev.ohs.fhir.model.r4b.Reference? = null,
    val collected: Specimen.Collection.Collected? = null,
    val duration: dev.ohs.fhir.model.r4b.Duration? = null,
    val quantity: Quantity? = null,
    val method: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val bodySite: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val fastingStatus: Specimen.Collection.FastingStatus? = null,
  ) : BackboneElement() {
    /**
     * collected and fastingStatus are passed as the same objects because they have no builder
     * form. The remaining fields are converted with toBuilder(), and null stays null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.collector = collector?.toBuilder()
      b.collected = collected
      b.duration = duration?.toBuilder()
      // Specimen declares no nested Quantity, so the name here means the package's Quantity
      // element, which is converted with its own toBuilder().
      b.quantity = quantity?.toBuilder()
      b.method = method?.toBuilder()
      b.bodySite = bodySite?.toBuilder()
      b.fastingStatus = fastingStatus
    }

    /**
     * Nothing is required: Builder().build() yields a Collection with every field null or empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var collector: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var collected: Specimen.Collection.Collected? = null
      open var duration: dev.ohs.fhir.model.r4b.Duration.Builder? = null
      open var quantity: Quantity.Builder? = null
      open var method: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var bodySite: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var fastingStatus: Specimen.Collection.FastingStatus? = null

      /**
       * Builds each nested builder and copies collected and fastingStatus unchanged into a new
       * Collection.
       */
      open fun build(): Specimen.Collection = Specimen.Collection(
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

    /**
     * Collection time: either a single DateTime or a Period.
     */
    @Serializable(with = SpecimenCollectionCollectedSerializer::class)
    sealed interface Collected {
      fun asDateTime(): Specimen.Collection.Collected.DateTime? = this as? Specimen.Collection.Collected.DateTime
      fun asPeriod(): Specimen.Collection.Collected.Period? = this as? Specimen.Collection.Collected.Period

      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Specimen.Collection.Collected
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Specimen.Collection.Collected

      companion object {
        /**
         * DateTime wins when both are given: from(d, p) is Collected.DateTime(d) and p is dropped.
         * from(null, p) is Collected.Period(p), and two nulls give null.
         */
        fun from(
          dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
        ): Specimen.Collection.Collected? = when {
          dateTimeValue != null -> Specimen.Collection.Collected.DateTime(dateTimeValue)
          periodValue != null -> Specimen.Collection.Collected.Period(periodValue)
          else -> null
        }
      }
    }

    /**
     * Fasting status: either a coded concept or a Duration.
     */
    @Serializable(with = SpecimenCollectionFastingStatusSerializer::class)
    sealed interface FastingStatus {
      /**
       * Returns null for the Duration variant, e.g. FastingStatus.Duration(d).asCodeableConcept()
       * is null.
       */
      fun asCodeableConcept(): Specimen.Collection.FastingStatus.CodeableConcept? = this as? Specimen.Collection.FastingStatus.CodeableConcept
      fun asDuration(): Specimen.Collection.FastingStatus.Duration? = this as? Specimen.Collection.FastingStatus.Duration

      /**
       * The wrapped types are written in full because, inside this interface, the bare names
       * CodeableConcept and Duration mean the nested variants.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Specimen.Collection.FastingStatus
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : Specimen.Collection.FastingStatus

      companion object {
        /**
         * The coded form is checked first: given both, from() keeps only the CodeableConcept, and
         * given only a duration it returns FastingStatus.Duration.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          durationValue: dev.ohs.fhir.model.r4b.Duration?,
        ): Specimen.Collection.FastingStatus? = when {
          codeableConceptValue != null -> Specimen.Collection.FastingStatus.CodeableConcept(codeableConceptValue)
          durationValue != null -> Specimen.Collection.FastingStatus.Duration(durationValue)
          else -> null
        }
      }
    }
  }

  /**
   * A container holding the specimen, with its own Builder. Its additive field is a choice between
   * a coded concept and a reference.
   */
  @Serializable(with = SpecimenContainerSerializer::class)
  data class Container(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val description: String? = null,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val capacity: Quantity? = null,
    val specimenQuantity: Quantity? = null,
    val additive: Specimen.Container.Additive? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier.map { it.toBuilder() }.toMutableList()
      // description is the package's String element, since a same-package name takes precedence
      // over kotlin.String, and so it is converted through toBuilder().
      b.description = description?.toBuilder()
      b.type = type?.toBuilder()
      // capacity and specimenQuantity are both the package's Quantity element, each converted to
      // its own builder.
      b.capacity = capacity?.toBuilder()
      b.specimenQuantity = specimenQuantity?.toBuilder()
      // additive has no builder form, so the builder holds the same choice object.
      b.additive = additive
    }

    /**
     * Every property is optional: Builder().build() yields a Container with empty lists and null
     * fields.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: MutableList<Identifier.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var capacity: Quantity.Builder? = null
      open var specimenQuantity: Quantity.Builder? = null
      open var additive: Specimen.Container.Additive? = null

      /**
       * Each call creates a new Container, mapping the identifier and extension lists into new
       * lists.
       */
      open fun build(): Specimen.Container = Specimen.Container(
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

    /**
     * Choice type for a container's additive. Processing.additive in this class is a separate list
     * of references and does not use this interface.
     */
    @Serializable(with = SpecimenContainerAdditiveSerializer::class)
    sealed interface Additive {
      fun asCodeableConcept(): Specimen.Container.Additive.CodeableConcept? = this as? Specimen.Container.Additive.CodeableConcept
      /**
       * Returns the nested Additive.Reference wrapper, not the package's Reference element; read
       * its value to get the element.
       */
      fun asReference(): Specimen.Container.Additive.Reference? = this as? Specimen.Container.Additive.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Specimen.Container.Additive
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Specimen.Container.Additive

      companion object {
        /**
         * The coded concept is checked first: from(c, r) returns Additive.CodeableConcept(c) and
         * drops r, and from(null, r) returns Additive.Reference(r).
         */
        fun from(
          additiveCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          additiveReference: dev.ohs.fhir.model.r4b.Reference?,
        ): Specimen.Container.Additive? = when {
          additiveCodeableConcept != null -> Specimen.Container.Additive.CodeableConcept(additiveCodeableConcept)
          additiveReference != null -> Specimen.Container.Additive.Reference(additiveReference)
          else -> null
        }
      }
    }
  }

  /**
   * A processing step applied to the specimen. Specimen.processing keeps the steps in list order,
   * and toBuilder() and build() preserve that order because both map element by element.
   */
  @Serializable(with = SpecimenProcessingSerializer::class)
  data class Processing(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val procedure: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val additive: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val time: Specimen.Processing.Time? = null,
  ) : BackboneElement() {
    /**
     * time is shared with the builder as the same object. Each additive reference becomes a
     * Reference.Builder, in list order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.procedure = procedure?.toBuilder()
      b.additive = additive.map { it.toBuilder() }.toMutableList()
      b.time = time
    }

    /**
     * Builder().build() gives a Processing with null description, procedure and time and no
     * additives.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var procedure: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var additive: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var time: Specimen.Processing.Time? = null

      open fun build(): Specimen.Processing = Specimen.Processing(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        procedure = procedure?.build(),
        additive = additive.map { it.build() },
        time = time,
      )
    }

    /**
     * Processing time: a single DateTime or a Period.
     */
    @Serializable(with = SpecimenProcessingTimeSerializer::class)
    sealed interface Time {
      fun asDateTime(): Specimen.Processing.Time.DateTime? = this as? Specimen.Processing.Time.DateTime
      fun asPeriod(): Specimen.Processing.Time.Period? = this as? Specimen.Processing.Time.Period

      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Specimen.Processing.Time
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Specimen.Processing.Time

      companion object {
        /**
         * DateTime is checked first: from(d, p) gives Time.DateTime(d), from(null, p) gives
         * Time.Period(p), and two nulls give null.
         */
        fun from(
          timeDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          timePeriod: dev.ohs.fhir.model.r4b.Period?,
        ): Specimen.Processing.Time? = when {
          timeDateTime != null -> Specimen.Processing.Time.DateTime(timeDateTime)
          timePeriod != null -> Specimen.Processing.Time.Period(timePeriod)
          else -> null
        }
      }
    }
  }

  /**
   * Allowed specimen status codes. Each constant holds its code, its code system and a display
   * label.
   */
  enum class SpecimenStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Available("available", "http://hl7.org/fhir/specimen-status", "Available"),
    Unavailable("unavailable", "http://hl7.org/fhir/specimen-status", "Unavailable"),
    Unsatisfactory("unsatisfactory", "http://hl7.org/fhir/specimen-status", "Unsatisfactory"),
    /**
     * The name uses underscores where the code uses hyphens, so valueOf("entered-in-error")
     * throws; convert through fromCode() instead.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/specimen-status", "Entered in Error"),
    ;

    /**
     * Returns the code rather than the name, e.g. entered-in-error for Entered_In_Error, so
     * fromCode(x.toString()) gives x back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the code: fromCode("available") is Available, while
       * "Available" throws IllegalArgumentException. A missing status is represented by a null
       * Specimen.status, never by a constant of this enum.
       */
      fun fromCode(code: kotlin.String): SpecimenStatus =
        when (code) {
          "available" -> Available
          "unavailable" -> Unavailable
          "unsatisfactory" -> Unsatisfactory
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum SpecimenStatus")
        }
    }
  }
}
