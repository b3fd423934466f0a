/*
 * Models an administrable product definition resource as an immutable data class with a mutable
 * Builder, plus a three-level tree of backbone parts (route of administration, target species,
 * withdrawal period) and a property with a choice-typed value. toBuilder turns an instance into a
 * builder, converting each nested part and list element to its own builder down the tree. Edits go
 * to the builder, and build walks the same tree back into immutable values. Required fields
 * (status, a property's type, a route's or species' code, a withdrawal period's tissue and value)
 * are Builder constructor parameters, so a builder cannot exist without them. Encoding and
 * decoding go through the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionRouteOfAdministrationSerializer
import dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer
import dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A medicinal product in the final form, suitable for administration - after any mixing of multiple components. */
@SerialName("AdministrableProductDefinition")
@Serializable(with = AdministrableProductDefinitionSerializer::class)
data class AdministrableProductDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val formOf: List<Reference> = emptyList(),
  val administrableDoseForm: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val unitOfPresentation: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val producedFrom: List<Reference> = emptyList(),
  val ingredient: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val device: Reference? = null,
  val property: List<AdministrableProductDefinition.Property> = emptyList(),
  val routeOfAdministration: List<AdministrableProductDefinition.RouteOfAdministration> = emptyList(),
) : DomainResource() {
  /**
   * Copies the resource into a Builder. Status is passed to the constructor because it is
   * required. The other fields are assigned afterwards, each nested value through its own
   * toBuilder, and each list as a new mutable list of element builders. Editing the builder's
   * lists therefore never changes this instance.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.formOf = formOf.map { it.toBuilder() }.toMutableList()
    b.administrableDoseForm = administrableDoseForm?.toBuilder()
    b.unitOfPresentation = unitOfPresentation?.toBuilder()
    b.producedFrom = producedFrom.map { it.toBuilder() }.toMutableList()
    b.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
    b.device = device?.toBuilder()
    b.property = property.map { it.toBuilder() }.toMutableList()
    b.routeOfAdministration = routeOfAdministration.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of the resource. Only status is needed to create it, so
   * Builder(status).build() gives a resource whose other fields are null or empty.
   */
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
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var formOf: MutableList<Reference.Builder> = mutableListOf()
    open var administrableDoseForm: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var unitOfPresentation: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var producedFrom: MutableList<Reference.Builder> = mutableListOf()
    open var ingredient: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var device: Reference.Builder? = null
    open var property: MutableList<AdministrableProductDefinition.Property.Builder> = mutableListOf()
    open var routeOfAdministration: MutableList<AdministrableProductDefinition.RouteOfAdministration.Builder> = mutableListOf()

    /**
     * Builds every nested builder, and maps each list into a new read-only list, passing status
     * through unchanged. Later edits to the builder's lists do not reach a resource built earlier.
     */
    override fun build(): AdministrableProductDefinition = AdministrableProductDefinition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      status = status,
      formOf = formOf.map { it.build() },
      administrableDoseForm = administrableDoseForm?.build(),
      unitOfPresentation = unitOfPresentation?.build(),
      producedFrom = producedFrom.map { it.build() },
      ingredient = ingredient.map { it.build() },
      device = device?.build(),
      property = property.map { it.build() },
      routeOfAdministration = routeOfAdministration.map { it.build() },
    )
  }

  /**
   * A backbone element describing one property of the product. type is required, while value and
   * status are optional.
   */
  @Serializable(with = AdministrableProductDefinitionPropertySerializer::class)
  data class Property(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: AdministrableProductDefinition.Property.Value? = null,
    val status: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * The required type goes into the constructor as a builder. value is a sealed choice value
     * with no builder, so it is shared with the builder as it is.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.value = value
      b.status = status?.toBuilder()
    }

    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Holds a finished choice value rather than a builder; to change it, assign a new variant.
       */
      open var value: AdministrableProductDefinition.Property.Value? = null
      open var status: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * Builds type and status from their builders and passes the value variant through unchanged.
       */
      open fun build(): AdministrableProductDefinition.Property = AdministrableProductDefinition.Property(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value,
        status = status?.build(),
      )
    }

    /**
     * A choice field over five data types. The variants are named like the top-level model types,
     * so those types are written fully qualified here to avoid resolving to the nested classes.
     */
    @Serializable(with = AdministrableProductDefinitionPropertyValueSerializer::class)
    sealed interface Value {
      /**
       * Safe-cast accessors that return the variant when it matches and null otherwise. For a
       * Quantity value, only asQuantity is non-null.
       */
      fun asCodeableConcept(): AdministrableProductDefinition.Property.Value.CodeableConcept? = this as? AdministrableProductDefinition.Property.Value.CodeableConcept
      fun asQuantity(): AdministrableProductDefinition.Property.Value.Quantity? = this as? AdministrableProductDefinition.Property.Value.Quantity
      fun asDate(): AdministrableProductDefinition.Property.Value.Date? = this as? AdministrableProductDefinition.Property.Value.Date
      fun asBoolean(): AdministrableProductDefinition.Property.Value.Boolean? = this as? AdministrableProductDefinition.Property.Value.Boolean
      fun asAttachment(): AdministrableProductDefinition.Property.Value.Attachment? = this as? AdministrableProductDefinition.Property.Value.Attachment

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : AdministrableProductDefinition.Property.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : AdministrableProductDefinition.Property.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : AdministrableProductDefinition.Property.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : AdministrableProductDefinition.Property.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : AdministrableProductDefinition.Property.Value

      companion object {
        /**
         * Wraps the first non-null candidate in the order concept, quantity, date, boolean,
         * attachment. With valueQuantity and valueBoolean both set, the result is
         * Quantity(valueQuantity) and the boolean is dropped without error. With all five null,
         * the result is null.
         */
        fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueDate: dev.ohs.fhir.model.r4b.Date?,
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
        ): AdministrableProductDefinition.Property.Value? = when {
          valueCodeableConcept != null -> AdministrableProductDefinition.Property.Value.CodeableConcept(valueCodeableConcept)
          valueQuantity != null -> AdministrableProductDefinition.Property.Value.Quantity(valueQuantity)
          valueDate != null -> AdministrableProductDefinition.Property.Value.Date(valueDate)
          valueBoolean != null -> AdministrableProductDefinition.Property.Value.Boolean(valueBoolean)
          valueAttachment != null -> AdministrableProductDefinition.Property.Value.Attachment(valueAttachment)
          else -> null
        }
      }
    }
  }

  /**
   * A backbone element for one route of administration. code is required, and the dose limits and
   * target species are optional.
   */
  @Serializable(with = AdministrableProductDefinitionRouteOfAdministrationSerializer::class)
  data class RouteOfAdministration(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept,
    val firstDose: dev.ohs.fhir.model.r4b.Quantity? = null,
    val maxSingleDose: dev.ohs.fhir.model.r4b.Quantity? = null,
    val maxDosePerDay: dev.ohs.fhir.model.r4b.Quantity? = null,
    val maxDosePerTreatmentPeriod: Ratio? = null,
    val maxTreatmentPeriod: Duration? = null,
    val targetSpecies: List<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies> = emptyList(),
  ) : BackboneElement() {
    /**
     * Converts the required code and every optional part to builders. targetSpecies elements go
     * through their own toBuilder, which in turn converts their withdrawal periods, so the whole
     * subtree becomes editable.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.firstDose = firstDose?.toBuilder()
      b.maxSingleDose = maxSingleDose?.toBuilder()
      b.maxDosePerDay = maxDosePerDay?.toBuilder()
      b.maxDosePerTreatmentPeriod = maxDosePerTreatmentPeriod?.toBuilder()
      b.maxTreatmentPeriod = maxTreatmentPeriod?.toBuilder()
      b.targetSpecies = targetSpecies.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Requires the code builder up front, and all other fields start null or empty.
     */
    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var firstDose: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var maxSingleDose: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var maxDosePerDay: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var maxDosePerTreatmentPeriod: Ratio.Builder? = null
      open var maxTreatmentPeriod: Duration.Builder? = null
      open var targetSpecies: MutableList<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.Builder> = mutableListOf()

      /**
       * Builds code and each optional part, and builds the target species list element by element,
       * each of which builds its own withdrawal periods.
       */
      open fun build(): AdministrableProductDefinition.RouteOfAdministration = AdministrableProductDefinition.RouteOfAdministration(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        firstDose = firstDose?.build(),
        maxSingleDose = maxSingleDose?.build(),
        maxDosePerDay = maxDosePerDay?.build(),
        maxDosePerTreatmentPeriod = maxDosePerTreatmentPeriod?.build(),
        maxTreatmentPeriod = maxTreatmentPeriod?.build(),
        targetSpecies = targetSpecies.map { it.build() },
      )
    }

    /**
     * A backbone element for one target species of a route. code is required, and the list of
     * withdrawal periods may be empty.
     */
    @Serializable(with = AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer::class)
    data class TargetSpecies(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: dev.ohs.fhir.model.r4b.CodeableConcept,
      val withdrawalPeriod: List<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod> = emptyList(),
    ) : BackboneElement() {
      /**
       * The required code goes into the builder constructor, and each withdrawal period is
       * converted through its own toBuilder into a new mutable list.
       */
      open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.withdrawalPeriod = withdrawalPeriod.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Requires the code builder, and the withdrawal period list starts empty.
       */
      open class Builder(
        open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var withdrawalPeriod: MutableList<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod.Builder> = mutableListOf()

        open fun build(): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies = AdministrableProductDefinition.RouteOfAdministration.TargetSpecies(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          withdrawalPeriod = withdrawalPeriod.map { it.build() },
        )
      }

      /**
       * A backbone element at the bottom of the tree, giving a withdrawal period for one tissue.
       * tissue and value are required, while supportingInformation is optional and uses the
       * model's own String type.
       */
      @Serializable(with = AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer::class)
      data class WithdrawalPeriod(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val tissue: dev.ohs.fhir.model.r4b.CodeableConcept,
        val value: dev.ohs.fhir.model.r4b.Quantity,
        val supportingInformation: String? = null,
      ) : BackboneElement() {
        /**
         * Both required fields become builders and go to the constructor, and the optional text is
         * converted only when present.
         */
        open fun toBuilder(): Builder = Builder(tissue.toBuilder(), value.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.supportingInformation = supportingInformation?.toBuilder()
        }

        /**
         * Requires builders for tissue and value, so build always has both required fields.
         */
        open class Builder(
          open var tissue: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
          open var value: dev.ohs.fhir.model.r4b.Quantity.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var supportingInformation: String.Builder? = null

          /**
           * Builds tissue and value from their builders, and builds supportingInformation only
           * when present, leaving it null otherwise.
           */
          open fun build(): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod = AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            tissue = tissue.build(),
            value = value.build(),
            supportingInformation = supportingInformation?.build(),
          )
        }
      }
    }
  }
}
