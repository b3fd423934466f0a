/*
 * Maps the device entry of a GenomicStudy analysis to and from a serializable form. It copies id,
 * device and function unchanged and translates between empty model extension lists and null
 * surrogate lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an empty JSON object deserializes into this class.
 */
@Serializable
internal data class GenomicStudyAnalysisDeviceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var device: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
) {
  fun toModel(): GenomicStudy.Analysis.Device =
    GenomicStudy.Analysis.Device(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      device = device,
      function = function,
    )

  companion object {
    // ifEmpty turns an empty extension or modifierExtension list into null, and orEmpty in toModel
    // turns null back into an empty list. Absent and empty lists therefore give the same model.
    fun fromModel(model: GenomicStudy.Analysis.Device): GenomicStudyAnalysisDeviceSurrogate =
      GenomicStudyAnalysisDeviceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        device = model.device,
        function = model.function,
      )
  }
}
