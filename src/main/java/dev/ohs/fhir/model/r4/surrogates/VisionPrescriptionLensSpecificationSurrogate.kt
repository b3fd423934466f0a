/*
 * Converts one lens specification of a vision prescription between its JSON shape and
 * VisionPrescription.LensSpecification. Each numeric measurement travels as a Double or Int plus
 * an underscore Element. toModel wraps the pair into Decimal or Integer, and fromModel splits it
 * back. product, prism, duration and note pass through whole, converted by their own serializers.
 * product and eye must be present: product is a constructor parameter with no default, and toModel
 * forces eye with !!.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.VisionPrescription
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.VisionPrescriptionLensSpecificationPrismSerializer
import kotlinx.serialization.Serializable

/**
 * product has no default value, so kotlinx.serialization treats it as a required key and decoding
 * fails when it is absent. Every other property defaults to null.
 */
@Serializable
internal data class VisionPrescriptionLensSpecificationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var product: CodeableConcept,
  var eye: String? = null,
  var _eye: Element? = null,
  @Serializable(with = DoubleSerializer::class) var sphere: Double? = null,
  var _sphere: Element? = null,
  @Serializable(with = DoubleSerializer::class) var cylinder: Double? = null,
  var _cylinder: Element? = null,
  var axis: Int? = null,
  var _axis: Element? = null,
  var prism: List<@Serializable(with = VisionPrescriptionLensSpecificationPrismSerializer::class) VisionPrescription.LensSpecification.Prism>? = null,
  @Serializable(with = DoubleSerializer::class) var add: Double? = null,
  var _add: Element? = null,
  @Serializable(with = DoubleSerializer::class) var power: Double? = null,
  var _power: Element? = null,
  @Serializable(with = DoubleSerializer::class) var backCurve: Double? = null,
  var _backCurve: Element? = null,
  @Serializable(with = DoubleSerializer::class) var diameter: Double? = null,
  var _diameter: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  var duration: Quantity? = null,
  var color: String? = null,
  var _color: Element? = null,
  var brand: String? = null,
  var _brand: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // eye!! throws a NullPointerException when eye is null. Otherwise the code is resolved by
  // VisionEyes.fromCode and paired with _eye. Each optional measurement (sphere, cylinder, axis,
  // add, power, backCurve, diameter) is built from its value and Element. color and brand use the
  // model String type, named in full because String here is kotlin.String. Absent prism and note
  // lists become empty lists.
  fun toModel(): VisionPrescription.LensSpecification =
    VisionPrescription.LensSpecification(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      product = product,
      eye = Enumeration.of(VisionPrescription.VisionEyes.fromCode(eye!!), _eye),
      sphere = Decimal.of(sphere, _sphere),
      cylinder = Decimal.of(cylinder, _cylinder),
      axis = Integer.of(axis, _axis),
      prism = prism.orEmpty(),
      add = Decimal.of(add, _add),
      power = Decimal.of(power, _power),
      backCurve = Decimal.of(backCurve, _backCurve),
      diameter = Decimal.of(diameter, _diameter),
      duration = duration,
      color = dev.ohs.fhir.model.r4.String.of(color, _color),
      brand = dev.ohs.fhir.model.r4.String.of(brand, _brand),
      note = note.orEmpty(),
    )

  companion object {
    // product and eye are read with no ?. operator because the model holds them as non-nullable.
    // The optional decimals reach Double through their string form, each with its Element taken
    // separately, and empty prism, note and extension lists become null.
    fun fromModel(model: VisionPrescription.LensSpecification): VisionPrescriptionLensSpecificationSurrogate =
      VisionPrescriptionLensSpecificationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        product = model.product,
        eye = model.eye.value?.code,
        _eye = model.eye.toElement(),
        sphere = model.sphere?.value?.toString()?.toDouble(),
        _sphere = model.sphere?.toElement(),
        cylinder = model.cylinder?.value?.toString()?.toDouble(),
        _cylinder = model.cylinder?.toElement(),
        axis = model.axis?.value,
        _axis = model.axis?.toElement(),
        prism = model.prism.takeIf { it.isNotEmpty() },
        add = model.add?.value?.toString()?.toDouble(),
        _add = model.add?.toElement(),
        power = model.power?.value?.toString()?.toDouble(),
        _power = model.power?.toElement(),
        backCurve = model.backCurve?.value?.toString()?.toDouble(),
        _backCurve = model.backCurve?.toElement(),
        diameter = model.diameter?.value?.toString()?.toDouble(),
        _diameter = model.diameter?.toElement(),
        duration = model.duration,
        color = model.color?.value,
        _color = model.color?.toElement(),
        brand = model.brand?.value,
        _brand = model.brand?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
