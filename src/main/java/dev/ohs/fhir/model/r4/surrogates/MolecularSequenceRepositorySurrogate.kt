/*
 * Maps a MolecularSequence.Repository to and from a flat serializable form in which every
 * primitive field is split into a raw value and an underscore-prefixed Element. fromModel flattens
 * the model for encoding, and toModel rebuilds it after decoding by pairing each value with its
 * Element again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any key absent from the input decodes without error; each
 * underscore-prefixed field travels beside the plain field of the same name.
 */
@Serializable
internal data class MolecularSequenceRepositorySurrogate(
  var id: String? = null,
  var extension: List<dev.ohs.fhir.model.r4.Extension>? = null,
  var modifierExtension: List<dev.ohs.fhir.model.r4.Extension>? = null,
  var type: String? = null,
  var _type: dev.ohs.fhir.model.r4.Element? = null,
  var url: String? = null,
  var _url: dev.ohs.fhir.model.r4.Element? = null,
  var name: String? = null,
  var _name: dev.ohs.fhir.model.r4.Element? = null,
  var datasetId: String? = null,
  var _datasetId: dev.ohs.fhir.model.r4.Element? = null,
  var variantsetId: String? = null,
  var _variantsetId: dev.ohs.fhir.model.r4.Element? = null,
  var readsetId: String? = null,
  var _readsetId: dev.ohs.fhir.model.r4.Element? = null
) {
  /**
   * Null extension lists come back as empty lists, which mirrors fromModel storing empty lists as
   * null. type is the one field that must be present: the !! throws NullPointerException when it
   * is null, before fromCode runs.
   */
  fun toModel(): MolecularSequence.Repository =
    MolecularSequence.Repository(
      id = this@MolecularSequenceRepositorySurrogate.id,
      extension = this@MolecularSequenceRepositorySurrogate.extension ?: emptyList(),
      modifierExtension =
        this@MolecularSequenceRepositorySurrogate.modifierExtension ?: emptyList(),
      type =
        Enumeration.of(
          MolecularSequence.RepositoryType.fromCode(this@MolecularSequenceRepositorySurrogate.type!!),
          this@MolecularSequenceRepositorySurrogate._type
        ),
      url = Uri.of(this@MolecularSequenceRepositorySurrogate.url, this@MolecularSequenceRepositorySurrogate._url),
      name =
        dev.ohs.fhir.model.r4.String.of(
          this@MolecularSequenceRepositorySurrogate.name,
          this@MolecularSequenceRepositorySurrogate._name
        ),
      datasetId =
        dev.ohs.fhir.model.r4.String.of(
          this@MolecularSequenceRepositorySurrogate.datasetId,
          this@MolecularSequenceRepositorySurrogate._datasetId
        ),
      variantsetId =
        dev.ohs.fhir.model.r4.String.of(
          this@MolecularSequenceRepositorySurrogate.variantsetId,
          this@MolecularSequenceRepositorySurrogate._variantsetId
        ),
      readsetId =
        dev.ohs.fhir.model.r4.String.of(
          this@MolecularSequenceRepositorySurrogate.readsetId,
          this@MolecularSequenceRepositorySurrogate._readsetId
        )
    )

  companion object {
    // The model's type is read without a null-safe call on itself, unlike url, name and the three
    // id fields, which may be absent and then leave both their value and Element null; empty
    // extension lists become null.
    fun fromModel(model: MolecularSequence.Repository): MolecularSequenceRepositorySurrogate =
      MolecularSequenceRepositorySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        url = model.url?.value,
        _url = model.url?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        datasetId = model.datasetId?.value,
        _datasetId = model.datasetId?.toElement(),
        variantsetId = model.variantsetId?.value,
        _variantsetId = model.variantsetId?.toElement(),
        readsetId = model.readsetId?.value,
        _readsetId = model.readsetId?.toElement()
      )
  }
}
