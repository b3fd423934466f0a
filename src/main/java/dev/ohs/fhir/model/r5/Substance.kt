package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.SubstanceIngredientSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceIngredientSubstanceSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
  A homogeneous material with a definite composition.
 */
@SerialName("Substance")
@Serializable(with = SubstanceSerializer::class)
data class Substance (
    /*
      Logical id of this artifact
     */
    override val id: kotlin.String? = null,
  
    /*
      Metadata about the resource
     */
    override val meta: Meta? = null,
  
    /*
      A set of rules under which this content was created
     */
    override val implicitRules: Uri? = null,
  
    /*
      Language of the resource content
     */
    override val language: Code? = null,
  
    /*
      Text summary of the resource, for human interpretation
     */
    override val text: Narrative? = null,
  
    /*
      Contained, inline Resources
     */
    override val contained: List<Resource> = emptyList(),
  
    /*
      Additional content defined by implementations
     */
    override val extension: List<Extension> = emptyList(),
  
    /*
      Extensions that cannot be ignored
     */
    override val modifierExtension: List<Extension> = emptyList(),
  
    /*
      Unique identifier for the substance
     */
    val identifier: List<Identifier> = emptyList(),
  
    /*
      Is this an instance of a substance or a kind of one
     */
    val instance: Boolean,
  
    /*
      active | inactive | entered-in-error
     */
    val status: dev.ohs.fhir.model.r5.Enumeration<FHIRSubstanceStatus>? = null,
  
    /*
      What class/type of substance this is
     */
    val category: List<CodeableConcept> = emptyList(),
  
    /*
      What substance this is
     */
    val code: CodeableReference,
  
    /*
      Textual description of the substance
     */
    val description: Markdown? = null,
  
    /*
      When no longer valid to use
     */
    val expiry: DateTime? = null,
  
    /*
      Amount of substance in the package
     */
    val quantity: Quantity? = null,
  
    /*
      Composition information about the substance
     */
    val ingredient: List<Ingredient> = emptyList()
  
  ) : DomainResource() {

  /**
   * Required fields instance and code go through the Builder constructor because Substance gives
   * them no default. Every other field is copied afterwards, with nested values turned into
   * builders so that later edits to the builder never change this instance.
   */
  override fun toBuilder(): Substance.Builder = Substance.Builder(
    instance = instance.toBuilder(),
    code = code.toBuilder(),
    
  ).also { builder ->
    // Populate fields from the current instance.
builder.id = id
builder.meta = meta?.toBuilder()
builder.implicitRules = implicitRules?.toBuilder()
builder.language = language?.toBuilder()
builder.text = text?.toBuilder()
// map always creates a new list, so adding or removing entries on the builder leaves this
// instance's lists unchanged.
builder.contained = contained.map { it.toBuilder() }.toMutableList()
builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
builder.status = status
// status is Enumeration<FHIRSubstanceStatus> – direct copy
builder.category = category.map { it.toBuilder() }.toMutableList()
builder.description = description?.toBuilder()
builder.expiry = expiry?.toBuilder()
builder.quantity = quantity?.toBuilder()
builder.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
  }
    /*
    Composition information about the substance.
  */
  @Serializable(with = SubstanceIngredientSerializer::class)
  data class Ingredient(
    /*
      Unique id for inter-element referencing
     */
    override val id: kotlin.String? = null,
  
    /*
      Additional content defined by implementations
     */
    override val extension: List<Extension> = emptyList(),
  
    /*
      Extensions that cannot be ignored even if unrecognized
     */
    override val modifierExtension: List<Extension> = emptyList(),
  
    /*
      Optional amount (concentration)
     */
    val quantity: Ratio? = null,
  
    /*
      A component of the substance
     */
    val substance: Substance
  
  ) : BackboneElement() {

  /**
   * The substance choice has no builder type, so the same value is handed over, and build() puts
   * that same value back.
   */
  fun toBuilder(): Builder = Builder(
    substance = substance,
    
  ).also { builder ->
    // Populate fields from the current instance.
    builder.id = id
  builder.extension = extension.map { it.toBuilder() }.toMutableList()
  builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
  builder.quantity = quantity?.toBuilder()
  }
    /*
      A component of the substance.
    */
    @Serializable(with = SubstanceIngredientSubstanceSerializer::class)
    sealed interface Substance {
      /**
       * Returns null when the value is the other variant. asReference works the same way.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      /**
       * This nested name hides the model CodeableConcept, which is why the wrapped type is fully
       * qualified.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Substance

      fun asReference(): Reference? = this as? Reference
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Substance

      companion object {
        /**
         * If both arguments are non-null, the CodeableConcept wins and the Reference is dropped.
         * If both are null, the result is null rather than an exception.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r5.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r5.Reference?
        ): Substance? = when {
          codeableConceptValue != null -> CodeableConcept(value = codeableConceptValue)
          referenceValue != null -> Reference(value = referenceValue)
          else -> null
        }

      }
    }

    companion object {
    }
    class Builder(
      var substance: Substance,
      
    ) {
        var id: kotlin.String? = null
    var quantity: Ratio.Builder? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      fun build(): Ingredient = Ingredient(
        id = id,
  extension = extension.map { it.build() },
  modifierExtension = modifierExtension.map { it.build() },
  quantity = quantity?.build(),
        substance = substance
      )
    }
  }

  companion object {
  }
  /**
   * The system and display values are the same for each constant within this enum. Only code tells
   * them apart.
   */
  enum class FHIRSubstanceStatus(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {
    Active(code="active", system="http://hl7.org/fhir/substance-status", display="Active"),
    Inactive(code="inactive", system="http://hl7.org/fhir/substance-status", display="Inactive"),
    Entered_In_Error(code="entered-in-error", system="http://hl7.org/fhir/substance-status", display="Entered in Error");
  
    /**
     * String templates and concatenation yield the wire code, for example "entered-in-error"
     * rather than Entered_In_Error.
     */
    override fun toString(): kotlin.String {
      return code
    }
  
    companion object {
      /**
       * Matching is exact and case-sensitive, so "Active" or " active" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): FHIRSubstanceStatus = when(code) {
        "active" -> Active
        "inactive" -> Inactive
        "entered-in-error" -> Entered_In_Error
        else -> throw IllegalArgumentException("Unknown code ${code} for enum FHIRSubstanceStatus")
      }
    }
  }

  /**
   * instance and code must be supplied up front. Lists start empty and optional fields start null,
   * so build() never sees an unset list.
   */
  class Builder(
    var instance: Boolean.Builder,
    var code: CodeableReference.Builder,
    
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
    var status: Enumeration<FHIRSubstanceStatus>? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var expiry: DateTime.Builder? = null
    var quantity: Quantity.Builder? = null
    var ingredient: MutableList<Ingredient.Builder> = mutableListOf()

      /**
       * Each call builds every nested builder again, so two calls return equal but separate
       * objects. status is passed through without being copied.
       */
      override fun build(): Substance = Substance(
        id = id,
  meta = meta?.build(),
  implicitRules = implicitRules?.build(),
  language = language?.build(),
  text = text?.build(),
  contained = contained.map { it.build() },
  extension = extension.map { it.build() },
  modifierExtension = modifierExtension.map { it.build() },
  identifier = identifier.map { it.build() },
  instance = instance.build(),
  status = status,
  category = category.map { it.build() },
  code = code.build(),
  description = description?.build(),
  expiry = expiry?.build(),
  quantity = quantity?.build(),
  ingredient = ingredient.map { it.build() }
      )
    }
}
